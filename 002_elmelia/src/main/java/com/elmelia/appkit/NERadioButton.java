/*
 * Wraps a Swing radio button as a dialog element. Each click goes to the action method when the
 * ACTION bit of actionmask is set, and on to the delegate only if that method returns false. The
 * other methods pass state and layout settings to the button, each behind a null check.
 */
package com.elmelia.appkit;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JRadioButton;

public class NERadioButton extends NEDialogElement implements ActionListener
{
	private JRadioButton rb=null;
	
	public NERadioButton(String title,NEDialogDelegate dele)
	{
		super(dele);
		comp=rb=new JRadioButton(title);
		rb.addActionListener(this);
		rb.setBorder(BorderFactory.createLoweredBevelBorder());
	}
	
	public NERadioButton(String title,Object target,String actionmethod)
	{
		super(target,actionmethod);
		comp=rb=new JRadioButton(title);
		rb.addActionListener(this);
		rb.setBorder(BorderFactory.createLoweredBevelBorder());
	}

    public void actionPerformed(ActionEvent e) 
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
	
	public boolean isSelected()
	{
		if(rb!=null)
		{
			return rb.isSelected();
		}	return false;
	}
	
	/**
	 * The command set here is what getActionCommand returns on the ActionEvent that is handed to
	 * the delegate.
	 */
	public void setActionCommand(String actionCommand)
	{
		if(rb!=null)
		{
			rb.setActionCommand(actionCommand);
		}
	}
	
	/**
	 * 1 enables and 0 disables, and any value other than 0, 1 or 2 is ignored. Enabling with 1
	 * does not undo the grey background that 2 leaves behind.
	 */
	public void setEnabled(int flag)
	{
		if(rb!=null)
		{
			switch(flag)
			{
				case 1:      rb.setEnabled(true);
							 return;
				// shading greys the background and then disables
				case 2:      rb.setBackground(Color.lightGray);
				case 0:      rb.setEnabled(false);
							 return;
				default: return;
			}
		}
	}
	
	public void setHorizontalAlignment(int alignment)
	{
		if(rb!=null)
		{
			rb.setHorizontalAlignment(alignment);
		}
	}
	
	public void setHorizontalTextPosition(int textPosition)
	{
		if(rb!=null)
		{
			rb.setHorizontalTextPosition(textPosition);
		}
	}
	
	public void setSelected(boolean flag)
	{
		if(rb!=null)
		{
			rb.setSelected(flag);
		}
	}
	
	public void setVerticalAlignment(int alignment)
	{
		if(rb!=null)
		{
			rb.setVerticalAlignment(alignment);
		}
	}
	
	public void setVerticalTextPosition(int textPosition)
	{
		if(rb!=null)
		{
			rb.setVerticalTextPosition(textPosition);
		}
	}
	
}
