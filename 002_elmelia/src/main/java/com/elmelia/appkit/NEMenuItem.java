/*
 * Wraps one Swing menu item, which each constructor creates and adds to the given menu. So menu
 * must be non-null, and the item needs no further add call. While the ACTION bit of actionmask is
 * set, clicks go to the bound action method first and to the delegate otherwise.
 */
package com.elmelia.appkit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

public class NEMenuItem extends NEDialogElement implements ActionListener, ItemListener
{
   public final static int STATE=2;                  // actionmask bit for item state changes

   private JMenuItem mi=null;
   
   public NEMenuItem(NEMenu menu, String title, NEDialogDelegate dele)
   {
      super(dele);
      comp=mi = new JMenuItem(title);
      mi.setEnabled(true);
      mi.addActionListener(this);
      menu.add(mi);
   }
   
   public NEMenuItem(NEMenu menu, String title, Object target, String actionmethod)
   {
      super(target, actionmethod);
      comp=mi = new JMenuItem(title);
      mi.setEnabled(true);
      mi.addActionListener(this);
      menu.add(mi);
   }
   
   public NEMenuItem(NEMenu menu, String title, ImageIcon icon, NEDialogDelegate dele)
   {
      super(dele);
      comp=mi = new JMenuItem(title, icon);
      mi.setEnabled(true);
      mi.addActionListener(this);
      menu.add(mi);
   }
   
   public NEMenuItem(NEMenu menu, String title, ImageIcon icon, Object target, String actionmethod)
   {
      super(target, actionmethod);
      comp=mi = new JMenuItem(title, icon);
      mi.setEnabled(true);
      mi.addActionListener(this);
      menu.add(mi);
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
   
   /**
    * Gated by the STATE bit 2 rather than ACTION, so setActionmask((short)3) lets both kinds
    * through; the action method cannot tell the two apart.
    */
   public void itemStateChanged(ItemEvent e)
   {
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
   
   /**
    * The key stroke set here fires the item without opening the menu, taking the same
    * actionPerformed path as a click.
    */
   public void setAccelerator(KeyStroke ks)
   {
      mi.setAccelerator(ks);
   }
   
   public void setMnemonic(char mne)
   {
      mi.setMnemonic(mne);
   }
}
