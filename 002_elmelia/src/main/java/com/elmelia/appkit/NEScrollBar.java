/*
 * Wraps a Swing scroll bar whose raw integer range is the caller's range times scfkt. The bar
 * steps in whole units, or in tenths after setMinMaxValue(double). Setters multiply by scfkt and
 * getters divide by it. Each adjustment fires the action method, then the delegate, while the
 * ACTION bit is set. Setters clear actionmask while they move the bar, so their own change fires
 * nothing.
 */
package com.elmelia.appkit;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.BorderFactory;
import javax.swing.JScrollBar;

public class NEScrollBar extends NEDialogElement implements AdjustmentListener
{
    private JScrollBar sb=null;
	private int scfkt=1;
	
	public NEScrollBar(int min,int max,NEDialogDelegate dele)
	{
		super(dele);
		comp=sb=new JScrollBar();
		// The maximum is max plus the extent, because the value can only reach maximum minus
		// extent. The range 0..100 gives setValues(0,1,0,101) and a top value of 100.
		sb.setValues(min*scfkt,scfkt,min*scfkt,max*scfkt+scfkt);
		sb.setBorder(BorderFactory.createRaisedBevelBorder());
		sb.addAdjustmentListener(this);
	}
	
	public NEScrollBar(int min,int max,Object target,String actionmethod)
	{
		super(target,actionmethod);
		comp=sb=new JScrollBar();
		sb.setValues(min*scfkt,scfkt,min*scfkt,max*scfkt+scfkt);
		sb.setBorder(BorderFactory.createRaisedBevelBorder());
		sb.addAdjustmentListener(this);
	}

	public NEScrollBar(NEDialogDelegate dele)
	{
		super(dele);
		comp=sb=new JScrollBar();
		sb.setBorder(BorderFactory.createRaisedBevelBorder());
		sb.addAdjustmentListener(this);
	}
	
	public NEScrollBar(Object target,String actionmethod)
	{
		super(target,actionmethod);
		comp=sb=new JScrollBar();
		sb.setBorder(BorderFactory.createRaisedBevelBorder());
		sb.addAdjustmentListener(this);
	}
    
	public void adjustmentValueChanged(AdjustmentEvent e)
	{
		if((actionmask & ACTION)>0)
		{
			if(super.invokeActionMethod())
			{
				return;
			}
			if(delegate!=null)
			{
				delegate.handleEvent(this,e);
			}
		}
	}
	
	public double doubleValue()
	{
		if(sb!=null)
		{
			return (double)sb.getValue()/scfkt;
		}	return -1;
	}
	
	public int intValue()
	{
		if(sb!=null)
		{
			return sb.getValue()/scfkt;
		}	return -1;
	}
	
	public int maxValue()
	{
		if(sb!=null)
		{
			// getMaximum includes the extent, so for the range 0..100 this returns 101.
			return sb.getMaximum()/scfkt;
		}	return -1;
	}
	
	public int minValue()
	{
		if(sb!=null)
		{
			return sb.getMinimum()/scfkt;
		}	return -1;
	}
	
	public void setDoubleValue(double dval)
	{
		if(sb!=null)
		{
			actionmask=0;
			sb.setValue((int)(dval*scfkt));
			// Afterwards the mask is ACTION, whatever it held before.
			actionmask=ACTION;
		}
	}
	
	public void setIntValue(int val)
	{
		if(sb!=null)
		{
			actionmask=0;
			sb.setValue(val*scfkt);
			actionmask=ACTION;
		}
	}
	
	public void setMinMaxValue(double min,double max)
	{
		if(sb!=null)
		{
			// scale by 10 to keep one decimal place
			scfkt=10;
			// The added hundredth lifts a product lying just under a tenth before it is truncated.
			// Min 1.5 gives (1.51*10), truncated to 15.
			int mi=(int)((min+0.1/scfkt)*scfkt);
			int ma=(int)((max+0.1/scfkt)*scfkt);
			int ex=1;
			actionmask=0;
			sb.setValues(mi,ex,mi,ma+ex);
			actionmask=ACTION;
		}
	}
	
	public void setMinMaxValue(int min,int max)
	{
		if(sb!=null)
		{
			int mi=min*scfkt;
			int ma=max*scfkt;
			int ex=scfkt;
			actionmask=0;
			sb.setValues(mi,ex,mi,ma+ex);
			actionmask=ACTION;
		}
	}
	
	public void setOrientation(int orientation)
	{
		if(sb!=null)
		{
			sb.setOrientation(orientation);
		}
	}
}
