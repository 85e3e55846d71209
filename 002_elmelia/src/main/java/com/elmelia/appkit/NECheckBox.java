/*
 * Wraps a Swing check box in a raised bevel border and routes its action events like the other
 * elements. While the ACTION bit of actionmask is set, the bound action method is tried first, and
 * the delegate gets the event only if that call does not succeed. The check box is also held in
 * the inherited comp, so the base setters reach it. The remaining methods read or set its tick
 * state and layout.
 */
package com.elmelia.appkit;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;

public class NECheckBox extends NEDialogElement implements ActionListener
{
   private JCheckBox cb=null;
   
   public NECheckBox(String title, NEDialogDelegate dele)
   {
      super(dele);
      comp=cb=new JCheckBox(title);
      cb.addActionListener(this);
      cb.setBorder(BorderFactory.createRaisedBevelBorder()); 
  }
   
   public NECheckBox(String title, Object target, String actionmethod)
   {
      super(target, actionmethod);
      comp=cb=new JCheckBox(title);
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
   
   public boolean isSelected()
   {
      if (cb != null)
      {
         return cb.isSelected();
      }
      else
      {
         return false;
      }
   }

   public void setActionCommand(String actionCommand)
   {
      if (cb != null)
      {
         cb.setActionCommand(actionCommand);
      }
   }
   
   /**
    * Overloads, not overrides, the base setEnabled(boolean): 0 disables, 2 also paints the
    * background light grey before disabling, 1 enables, and any other value leaves the box
    * untouched.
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
            // Enabling does not undo the light grey background that an earlier flag 2 set.
            case 1 : cb.setEnabled(true); return;
            default: return;
         }
         cb.setEnabled(false);
      }
   }
   
   public void setHorizontalAlignment(int alignment)
   {
      if (cb != null)
      {
         cb.setHorizontalAlignment(alignment);
      }
   }
   
   public void setHorizontalTextPosition(int textPosition)
   {
      if (cb != null)
      {
         cb.setHorizontalTextPosition(textPosition);
      }
   }
   
   public void setSelected(boolean bSelected)
   {
      if (cb != null)
      {
         cb.setSelected(bSelected);
      }
   }
   
   public void setVerticalAlignment(int alignment)
   {
      if (cb != null)
      {
         cb.setVerticalAlignment(alignment);
      }
   }
   
   public void setVerticalTextPosition(int textPosition)
   {
      if (cb != null)
      {
         cb.setVerticalTextPosition(textPosition);
      }
   }
}
