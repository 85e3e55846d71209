/*
 * Wraps a Swing slider whose raw value is read and written in two units. The int methods use the
 * raw value as it is, while the double methods divide or multiply by the fixed scfkt of 10. A
 * value set as 2.57 is stored as 25, then read back as 2.5 by doubleValue or 25 by intValue. Each
 * change fires the action method, then the delegate, while the ACTION bit is set. Setters clear
 * actionmask so their own change fires nothing.
 */
package com.elmelia.appkit;

import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class NESlider extends NEDialogElement implements ChangeListener
{
    private JSlider sl=null;
	private int scfkt=10;
	
	public NESlider(int min,int max,NEDialogDelegate dele)
	{
		super(dele);
		comp=sl=new JSlider(min,max,min);
		sl.setMaximum(max);
		sl.setMinimum(min);
		sl.setBorder(BorderFactory.createRaisedBevelBorder());
		sl.addChangeListener(this);
	}
	
	public NESlider(int min,int max,Object target,String actionmethod)
	{
		super(target,actionmethod);
		comp=sl=new JSlider(min,max,min);
		sl.setMaximum(max);
		sl.setMinimum(min);
		sl.setBorder(BorderFactory.createRaisedBevelBorder());
		sl.addChangeListener(this);
	}

	public NESlider(NEDialogDelegate dele)
	{
		super(dele);
		comp=sl=new JSlider();
		sl.setBorder(BorderFactory.createRaisedBevelBorder());
		sl.addChangeListener(this);
	}
	
	public NESlider(Object target,String actionmethod)
	{
		super(target,actionmethod);
		comp=sl=new JSlider();
		sl.setBorder(BorderFactory.createRaisedBevelBorder());
		sl.addChangeListener(this);
	}
	
	public double doubleValue()
	{
		if(sl!=null)
		{
			return (double)sl.getValue()/scfkt;
		}	return -1;
	}
	
	public int intValue()
	{
		if(sl!=null)
		{
			return sl.getValue();
		}	return -1;
	}
	
	public int maxValue()
	{
		if(sl!=null)
		{
			return sl.getMaximum();
		}	return -1;
	}
	
	public int minValue()
	{
		if(sl!=null)
		{
			return sl.getMinimum();
		}	return -1;
	}
	
	public void setDoubleValue(double dval)
	{
		if(sl!=null)
		{
			actionmask=0;
			sl.setValue((int)(dval*scfkt));
			// Afterwards the mask is ACTION, whatever it held before.
			actionmask=ACTION;
		}
	}
	
	public void setIntValue(int val)
	{
		if(sl!=null)
		{
			actionmask=0;
			sl.setValue(val);
			actionmask=ACTION;
		}
	}
	
	public void setMaxValue(double max)
	{
		if(sl!=null)
		{
			// A maximum of 10.0 becomes a raw maximum of 100, so intValue can then report values
			// up to 100.
			int ma=(int)(max*scfkt);
			actionmask=0;
			sl.setMaximum(ma);
			actionmask=ACTION;
		}
	}
	
	public void setMaxValue(int max)
	{
		if(sl!=null)
		{
			actionmask=0;
			sl.setMaximum(max);
			actionmask=ACTION;
		}
	}
	
	public void setMinValue(double min)
	{
		if(sl!=null)
		{
			int mi=(int)(min*scfkt);
			actionmask=0;
			sl.setMinimum(mi);
			actionmask=ACTION;
		}
	}
	
	public void setMinValue(int min)
	{
		if(sl!=null)
		{
			actionmask=0;
			sl.setMinimum(min);
			actionmask=ACTION;
		}
	}
	
	public void setOrientation(int orientation)
	{
		if(sl!=null)
		{
			sl.setOrientation(orientation);
		}
	}
	
	/**
	 * A slider sends this for every step while it is dragged, not only when it is released.
	 */
	public void stateChanged(ChangeEvent e)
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
	
}
