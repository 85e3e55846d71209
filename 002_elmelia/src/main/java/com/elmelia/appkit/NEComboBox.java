/*
 * Wraps a Swing combo box in a raised bevel border, and also holds it as the inherited comp. While
 * the ACTION bit of actionmask is set, an action event goes to the bound action method first and
 * to the delegate only if that call fails. Integer flags switch editability and enabled state, and
 * value 2 also greys the background.
 */
package com.elmelia.appkit;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;

public class NEComboBox extends NEDialogElement implements ActionListener
{
   private JComboBox<Object> cb=null;
   
   public NEComboBox(String[] entries, NEDialogDelegate dele)
   {
      super(dele);
      // A null entry array yields an empty combo box instead of being passed to the JComboBox
      // constructor.
      comp=cb=(entries != null) ? new JComboBox<Object>(entries) : new JComboBox<Object>();
      cb.addActionListener(this);
      cb.setBorder(BorderFactory.createRaisedBevelBorder()); 
   }
   
   public NEComboBox(String[] entries, Object target, String actionmethod)
   {
      super(target, actionmethod);
      comp=cb=new JComboBox<Object>(entries);
      cb.addActionListener(this);
      cb.setBorder(BorderFactory.createRaisedBevelBorder()); 
   }
   
   public void actionPerformed(ActionEvent e)
   {
      if ((actionmask & ACTION) > 0)
      {
         if (super.invokeActionMethod())
         {
            return;
         }
         if (delegate != null)
         {
            delegate.handleEvent(this, e);
         }   
      }
   }
   
   public String getSelectedItem()
   {
      // Casts the selected item to String, so items inserted with insertItem must be strings; with
      // nothing selected it returns null.
      return (String)cb.getSelectedItem();
   }
   
   public void insertItem(Object obj, int idx)
   {
      if (cb != null)
      {
         cb.insertItemAt(obj, idx);
      }
   }
   
   public void setEditable(int flag)
   {
      if (cb != null)
      {
         switch (flag)
         {
            case 1 : cb.setEditable(true);
                     return;
            case 2 : cb.setBackground(Color.lightGray);
                     cb.setEditable(false);
                     return;
            case 0 :
            default: cb.setEditable(false);
                     return;
         }
      }
   }
   
   /**
    * 0 and 2 disable, and 2 also greys the background; 1 enables; unlike NECheckBox, any other
    * value disables as well.
    */
   public void setEnabled(int flag)
   {
      if (cb != null)
      {
         switch (flag)
         {
            case 0 : break;
            case 2 : cb.setBackground(Color.lightGray);
                     break;
            case 1 : cb.setEnabled(true); return;
            default: cb.setEnabled(false); return;
         }
         cb.setEnabled(false);
      }
   }
   
   public void setSelectedItem(int item)
   {
      if (cb != null)
      {
         cb.setSelectedIndex(item);
      }
   }
}
