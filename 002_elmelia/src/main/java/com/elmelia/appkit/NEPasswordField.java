/*
 * Wraps a Swing password field as a dialog element that reports Enter and edits. Enter fires the
 * action when the ACTION bit of actionmask is set. The action method is tried first, and the
 * delegate is called only if that method returns false. Each document callback calls only the
 * action method, gated by its own bit of actionmask. The text is read back either as chars or as a
 * String built from them.
 */
package com.elmelia.appkit;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPasswordField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class NEPasswordField extends NEDialogElement implements DocumentListener,
			ActionListener
{
	private JPasswordField tf=null;
	/**
	 * Bits tested against actionmask by the three document callbacks. A mask of
	 * CHANGE_UPDATE|INSERT_UPDATE, which is 6, reports changes and insertions but not removals.
	 */
	public final static int CHANGE_UPDATE=2;
	public final static int INSERT_UPDATE=4;
	public final static int REMOVE_UPDATE=8;
	
	public NEPasswordField(String text,NEDialogDelegate dele)
	{
		super(dele);
		comp=tf=new JPasswordField(text);
		tf.setBorder(BorderFactory.createLoweredBevelBorder());
		tf.setHorizontalAlignment(JPasswordField.LEFT);
		// The listener sits on the document, so text put in through setStringValue reaches the
		// callbacks too, since setText removes and inserts through the document.
		tf.getDocument().addDocumentListener(this);
		tf.addActionListener(this);
	}
	
	public NEPasswordField(String text,Object target,String actionmethod)
	{
		super(target,actionmethod);
		comp=tf=new JPasswordField(text);
		tf.setBorder(BorderFactory.createLoweredBevelBorder());
		tf.setHorizontalAlignment(JPasswordField.LEFT);
		tf.getDocument().addDocumentListener(this);
		tf.addActionListener(this);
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
	
	public void changedUpdate(DocumentEvent e)
	{
		if((actionmask & CHANGE_UPDATE)>0)
		{
			if(super.invokeActionMethod()) return;
		}
	}
	public char[] getPassword()
	{
		if(tf!=null)
		{
			return tf.getPassword();
		}	return null;
	}
	
	public void insertUpdate(DocumentEvent e)
	{
		if((actionmask & INSERT_UPDATE)>0)
		{
			if(super.invokeActionMethod()) return;
		}
	}
	
	public void removeUpdate(DocumentEvent e)
	{
		if((actionmask & REMOVE_UPDATE)>0)
		{
			if(super.invokeActionMethod()) return;
		}
	}
	
	public void setColor(int mode,int cl)
	{
		if(tf!=null)
		{
			Color color=super.getColor(cl);
			// mode 1 sets the text colour, anything else the background
			if(mode==1)
			{
				tf.setForeground(color);
			}
			else
			{
				tf.setBackground(color);
			}
		}
	}
	
	public void setEditable(boolean flag)
	{
		if(tf!=null)
		{
			if(flag)
			{
				tf.setBackground(Color.white);
			}
			else
			{
				tf.setBackground(Color.lightGray);
			}
			tf.setEditable(flag);
		}
	}
	
	public void setHorizontalAlignment(int orientation)
	{
		tf.setHorizontalAlignment(orientation);
	}
	
	public void setStringValue(String txt)
	{
		if(tf!=null)
		{
			tf.setText(txt);
		}
	}
	
	public String stringValue()
	{
		if(tf!=null)
		{
			return new String(tf.getPassword());
		}	return null;
	}

}
