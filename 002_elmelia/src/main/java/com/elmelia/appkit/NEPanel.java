/*
 * Wraps a Swing panel, optionally with a titled border, and adds elements or components to it; it
 * binds no delegate.
 */
package com.elmelia.appkit;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class NEPanel extends NEDialogElement
{
   private JPanel pane=null;
   
   public NEPanel()
   {
      super(null);
      comp=pane=new JPanel();
   }
   
   public NEPanel(String title)
   {
      super(null);
      comp=pane=new JPanel();
      pane.setBorder(BorderFactory.createTitledBorder(title));
   }

   public void add(NEDialogElement element)
   {
      // Each component's name is passed as the layout constraint, which matters only under a
      // layout that reads string constraints.
      pane.add(element.getComponent(), element.getName());
   }
   
   public void add(JComponent element)
   {
      pane.add(element, element.getName());
   }

   public void setBorder(String title)
   {
      pane.setBorder(BorderFactory.createTitledBorder(title));
   }
}
