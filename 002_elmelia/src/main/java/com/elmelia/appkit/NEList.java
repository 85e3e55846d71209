/*
 * Shows a single-selection list of arbitrary objects inside a scroll pane with a lowered bevel
 * border. Items go into a DefaultListModel that the displayed JList reads, so they can be added
 * before or after display. valueChanged passes on only selection changes that end an adjusting
 * phase, first to the bound action method and otherwise to the delegate.
 */
package com.elmelia.appkit;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class NEList extends NEDialogElement implements ListSelectionListener
{
   public final static int CHANGESELECTION=1;
            
   private JList list;                               // the listing part
   private DefaultListModel listModel;               // the listing sink
   private JScrollPane sp=null;                      // scrollpane container
   private boolean isDisplayed=false;                // list already displayed?
   private boolean mouseDown=false;
   private boolean willRedisplay=false;
   
   public NEList(NEDialogDelegate dele)
   {
      super(dele);
      listModel = new DefaultListModel<Object>();
      list=new JList<Object>(listModel);
      list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      // On the still-empty model this index is out of range and JList ignores it, so nothing
      // starts selected.
      list.setSelectedIndex(0);
      list.addListSelectionListener(this);
      // comp is the scroll pane, not the list, so base setters such as setBackground, setName and
      // setBounds act on the pane.
      comp=sp=new JScrollPane(list);
      sp.setBorder(BorderFactory.createLoweredBevelBorder());
   }
   
   public NEList(Object target, String actionmethod)
   {
      super(target, actionmethod);
      listModel = new DefaultListModel<Object>();
      list=new JList<Object>(listModel);
      list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      list.setSelectedIndex(0);
      list.addListSelectionListener(this);
      comp=sp=new JScrollPane(list);
      sp.setBorder(BorderFactory.createLoweredBevelBorder());
   }
   
   public void addElement(Object obj)
   {
      if (listModel != null)
      {
         listModel.addElement(obj);
      }
   }
   
   /**
    * Once only, builds a new JList over the same model and shows it in the scroll pane. Items
    * added before this remain, because the model is shared, and so do the selection mode and a
    * selection set before; without one, index 0 is selected.
    */
   public void display()
   {
      if (!isDisplayed)
      {
         JList old=list;
         list=new JList<Object>(listModel);
         list.setSelectionMode(old.getSelectionMode());
         list.setSelectedIndex(0);
         if (old.getSelectedIndex() >= 0)
         {
            list.setSelectedIndices(old.getSelectedIndices());
         }
         // The listener is added only after the selection is restored, so the restore raises no
         // valueChanged call.
         list.addListSelectionListener(this);
         // The new list replaces the old one in the viewport; the old list keeps this element as
         // listener but is no longer shown.
         sp.setViewportView(list);
         isDisplayed=true;
      }
   }
   
   public Object getElementAt(int idx)
   {
      if (listModel != null)
      {
         return listModel.getElementAt(idx);
      } 
      else
      {
         return null;
      }
   }
      
   public int getSelectedIndex()
   {
      if (list != null)
      {
         return list.getSelectedIndex();
      }
      else
      {
         return -1;
      }
   }
         
   public Object getSelectedValue()
   {
      if (list != null)
      {
         return list.getSelectedValue();
      }
      else
      {
         return null;
      }
   }

   public void insertItem(Object obj, int idx)
   {
      if (listModel != null)
      {
         // out-of-range positions append at the end
         if ((idx >= 0) && (idx <= listModel.getSize()))
         {
            listModel.insertElementAt(obj, idx);
         }
         else
         {
            listModel.addElement(obj);
         }
      }
   }
   
   public void setSelectedIndex(int idx)
   {
      if (list != null)
      {
         list.setSelectedIndex(idx);
      }
   }
   
   public void setSelectionMode(int mode)
   {
      if (list != null)
      {
         list.setSelectionMode(mode);
      }
   }

   public void valueChanged(ListSelectionEvent e)
   {
      // Adjusting events, raised while a mouse press is still changing the selection, only set
      // mouseDown; the final event then triggers dispatch.
      if (e.getValueIsAdjusting())
      {
         mouseDown=true;
         return;
      }
      // A non-adjusting event with no adjusting one before it, such as a setSelectedIndex call
      // produces, is not passed on.
      if (((actionmask & ACTION) > 0) && mouseDown)
      {
         mouseDown=false;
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
}
