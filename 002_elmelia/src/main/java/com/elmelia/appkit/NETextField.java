/*
 * Wraps a Swing text field as a dialog element that reports Enter and edits. Enter clears the
 * inherited CHANGED flag and fires the action method, then the delegate, while the ACTION bit is
 * set. changedUpdate sets that flag. Each document callback calls only the action method, gated by
 * its own bit of actionmask. tf is protected, so subclasses reach the field directly.
 */
package com.elmelia.appkit;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class NETextField extends NEDialogElement implements DocumentListener,
			ActionListener
{
	protected JTextField tf=null;
	public final static int CHANGE_UPDATE=2;
	public final static int INSERT_UPDATE=4;
	public final static int REMOVE_UPDATE=8;
	
	public NETextField(String text,NEDialogDelegate dele)
	{
		super(dele);
		comp=tf=new JTextField(text);
		tf.setBorder(BorderFactory.createLoweredBevelBorder());
		tf.setHorizontalAlignment(JTextField.LEFT);
		// Text put in through setStringValue also reaches the document callbacks, since setText
		// removes and inserts through the document.
		tf.getDocument().addDocumentListener(this);
		tf.addActionListener(this);
	}
	
	public NETextField(String text,Object target,String actionmethod)
	{
		super(target,actionmethod);
		comp=tf=new JTextField(text);
		tf.setBorder(BorderFactory.createLoweredBevelBorder());
		tf.setHorizontalAlignment(JTextField.LEFT);
		tf.getDocument().addDocumentListener(this);
		tf.addActionListener(this);
	}

    public void actionPerformed(ActionEvent e) 
	{	
		if((actionmask & ACTION)>0)
		{
			// CHANGED is cleared before the handler runs, so a handler that reads it sees false.
			CHANGED=false;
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
		// Only this callback sets CHANGED. Insertions and removals leave it as it is.
		if(!CHANGED)
		{
			CHANGED=true;
		}
		if((actionmask & CHANGE_UPDATE)>0)
		{
			if(super.invokeActionMethod()) return;
		}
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
			return tf.getText();
		}	return null;
	}
	
}
