/*
 * Wraps a Swing push button in a raised bevel border and routes its clicks. Both constructors
 * store the button in bt and in the inherited comp, so the base class setters act on it too.
 * actionPerformed runs only while the ACTION bit of actionmask is set, and tries the bound action
 * method before the delegate. The other methods pass text, icon, colour and alignment to the
 * button.
 */
package com.elmelia.appkit;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;

public class NEButton extends NEDialogElement implements ActionListener
{
   private JButton bt=null;
   
   public NEButton(String title, NEDialogDelegate dele)
   {
      super(dele);
      comp=bt=new JButton(title);
      bt.addActionListener(this);
      bt.setBorder(BorderFactory.createRaisedBevelBorder());
   }
   
   public NEButton(String title, Object target, String actionmethod)
   {
      super(target, actionmethod);
      comp=bt=new JButton(title);
      bt.addActionListener(this);
      bt.setBorder(BorderFactory.createRaisedBevelBorder());
   }
   
   public void actionPerformed(ActionEvent e)
   {
      if ((actionmask & ACTION) > 0)
      {
         // A successful reflective call ends dispatch, so the delegate sees the click only when no
         // method is bound or the call failed.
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
   
   public void setActionCommand(String actionCommand)
   {
      if (bt != null)
      {
         bt.setActionCommand(actionCommand);
      }
   }
   
   /**
    * Mode 1 sets the text colour and any other mode sets the background; setColor(0, 5) paints the
    * background blue, and an unknown code gives white.
    */
   public void setColor(int mode, int cl)
   {
      if (bt != null)
      {
         Color color=super.getColor(cl);
         
         if (mode == 1)   // foreground
         {
            bt.setForeground(color);
         }
         else
         {
            bt.setBackground(color);
         }
      }
   }
   
   public void setHorizontalAlignment(int alignment)
   {
      if (bt != null)
      {
         bt.setHorizontalAlignment(alignment);
      }
   }
   
   public void setHorizontalTextPosition(int textPosition)
   {
      if (bt != null)
      {
         bt.setHorizontalTextPosition(textPosition);
      }
   }
   
   public void setIcon(ImageIcon ic)
   {
      if (bt != null)
      {
         bt.setIcon(ic);
      }
   }
   
   public void setTitle(String title)
   {
      if (bt != null)
      {
         bt.setText(title);
      }
   }
   
   public void setVerticalAlignment(int alignment)
   {
      if (bt != null)
      {
         bt.setVerticalAlignment(alignment);
      }
   }
   
   public void setVerticalTextPosition(int textPosition)
   {
      if (bt != null)
      {
         bt.setVerticalTextPosition(textPosition);
      }
   }
}
