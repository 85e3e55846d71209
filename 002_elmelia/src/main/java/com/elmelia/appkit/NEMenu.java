/*
 * Wraps a Swing menu and forwards both its action events and its item-state events, to the bound
 * action method first and to the delegate otherwise. Action events pass while bit ACTION of
 * actionmask is set, and item-state events while bit STATE is set. The default mask lets only
 * action events through, so a mask of 3 enables both.
 */
package com.elmelia.appkit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class NEMenu extends NEDialogElement implements ActionListener, ItemListener
{
   public final static int STATE=2;                  // actionmask bit for item state changes

   private JMenu m=null;
   
   public NEMenu(String title, NEDialogDelegate dele)
   {
      super(dele);
      comp=m = new JMenu(title);
      m.setEnabled(true);
      m.addActionListener(this);
      m.addItemListener(this);
   }
   
   public NEMenu(String title, Object target, String actionmethod)
   {
      super(target, actionmethod);
      comp=m = new JMenu(title);
      m.setEnabled(true);
      m.addActionListener(this);
      m.addItemListener(this);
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
   
   public void add(NEMenuItem mi)
   {
      m.add((JMenuItem)mi.getComponent());
   }

   public void add(JMenuItem mi)
   {
      m.add(mi);
   }

   public void addSeparator()
   {
      m.addSeparator();
   }
   
   public void itemStateChanged(ItemEvent e)
   {
      // The action method receives only the element, so it cannot tell this from an action event;
      // only the delegate receives the ItemEvent.
      if ((actionmask & STATE) > 0)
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
   
   public void setMnemonic(char mne)
   {
      m.setMnemonic(mne);
   }
}
