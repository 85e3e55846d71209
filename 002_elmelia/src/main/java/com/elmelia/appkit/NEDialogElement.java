/*
 * Base for dialog elements that each wrap one Swing component in comp and pass its events on. An
 * element is bound to a delegate, or by reflection to a public method of a target object that
 * takes one NEDialogElement. Subclasses test their actionmask bit, call invokeActionMethod, and
 * fall back to the delegate when it returns false. It also maps integer colour codes to colours
 * and forwards common component setters, all but setName skipping a null comp.
 */
package com.elmelia.appkit;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.LayoutManager;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.JComponent;

public abstract class NEDialogElement
{
   public static final int ACTION  =1;
   
   protected  Container    cont    =null;   // container residing in
   protected  JComponent   comp    =null;   // component used for communication
   /**
    * ACTION (1) gates action events, and NEMenu and NEMenuItem use bit 2 for item-state events;
    * the default passes action events only.
    */
   protected  short        actionmask=ACTION; // permitted actions
   protected  int          tag     =0;
   protected  boolean      CHANGED =false;  // default not changed
   protected  NEDialogDelegate delegate=null;  // delegate for events
   protected  Object       target=null;     // target of action methods
   protected  Method       actionMethod=null; // action method
   
   public NEDialogElement(NEDialogDelegate dele)
   {
      if (dele != null)
      {
         delegate=dele;
      }
   }

   /**
    * Binds a public method named actionmeth whose only parameter type is exactly NEDialogElement;
    * with either argument null nothing is bound. A missing method leaves target null, so
    * invokeActionMethod returns false; the delegate stays null until setDelegate.
    */
   public NEDialogElement(Object targ, String actionmeth)
   {
      if ((targ != null) && (actionmeth != null))
      {
         target=targ;
         Class targetClass = target.getClass();
         Class elementClass;
         try
         {
            elementClass=Class.forName("com.elmelia.appkit.NEDialogElement");
         }
         catch (ClassNotFoundException e)
         {
            throw new NoClassDefFoundError(e.getMessage());
         }
         Class[] parameter = { elementClass };
         try
         {
            actionMethod=targetClass.getMethod(actionmeth, parameter);
         }
         catch (NoSuchMethodException e)
         {
            target=null;
            System.err.println("NEDialogElement: "+"ActionMethod: "+actionmeth+" not found!");
         }
      }
   }

   public short getActionmask()
   {
      return actionmask;
   }

   public void display()
   {
      System.err.println("NEDialogElement - display - unsupported type "+getClassname());
   }
   
   /**
    * Codes 0 to 10 map to fixed colours and any other code, negative ones included, gives white:
    * getColor(2) is red and getColor(42) is white.
    */
   public Color getColor(int cl)
   {
      Color color;
      
      switch (cl)
      {
         case 0  : color=Color.black; break;
         case 1  : color=Color.yellow; break;
         case 2  : color=Color.red; break;
         case 3  : color=Color.green; break;
         case 4  : color=Color.orange; break;
         case 5  : color=Color.blue; break;
         case 6  : color=Color.lightGray; break;
         case 7  : color=Color.darkGray; break;
         case 8  : color=Color.gray; break;
         case 9  : color=Color.magenta; break;
         case 10 : color=Color.white; break;
         default : color=Color.white; break;
      }
      return color;
   }

   public JComponent getComponent()
   {
      return comp;
   }
   
   public Class getComponentClass()
   {
      if (comp != null)
      {
         return comp.getClass();
      }
      else
      {
         return null;
      }
   }
   
   /**
    * Returns the text after the last dot, so javax.swing.JButton gives JButton; a name with no dot
    * comes back whole, because lastIndexOf gives -1 and the increment makes it 0.
    */
   public String getClassname()
   {
      if (comp != null)
      {
         String classname=comp.getClass().getName();
         int index=classname.lastIndexOf(".");
         index++;
         return classname.substring(index);
      }
      else
      {
         return null;
      }
   }

   public Container getContainer()
   {
      return cont;
   }

   public NEDialogDelegate getDelegate()
   {
      return delegate;
   }
   
   /**
    * Unlike most forwarders this does not check comp, so comp must already be set; setName has the
    * same need.
    */
   public String getName()
   {
      return comp.getName();
   }
   
   /**
    * Passes this element as the only argument and returns true on success. Access failures and
    * exceptions thrown by the method are printed and return false, which makes callers hand the
    * event to the delegate.
    */
   public boolean invokeActionMethod()
   {
      if ((target != null) && (actionMethod != null))
      {
         Object[] arguments = { this };

         try
         {
            actionMethod.invoke(target, arguments);
            return true;
         }
         catch (IllegalAccessException e)
          {
            System.err.println("NEDialogElement: "+getComponent().getName()+", "+e);
            return false;
         }
         catch (InvocationTargetException e)
         {
            System.err.println("NEDialogElement: "+getComponent().getName()+", "+e);
            return false;
         }
      }
      else
      {
         return false;
      }
   }
   
   public boolean isChanged()
   {
      return CHANGED;
   }
   
   public void setActionmask(short newActionmask)
   {
      actionmask=newActionmask;
   }
   
   /**
    * Does the same lookup as the constructor but without its null check, so targ must be non-null.
    * On a missing method target is cleared while an earlier actionMethod stays, yet
    * invokeActionMethod then returns false because it needs both.
    */
   public void setActionMethod(Object targ, String actionmeth)
   {
      target=targ;
      Class targetClass = target.getClass();
      Class elementClass;
      try
      {
         elementClass=Class.forName("com.elmelia.appkit.NEDialogElement");
      }
      catch (ClassNotFoundException e)
      {
         throw new NoClassDefFoundError(e.getMessage());
      }
      Class[] parameter = { elementClass };
      try
      {
         actionMethod=targetClass.getMethod(actionmeth, parameter);
      }
      catch (NoSuchMethodException e)
      {
         target=null;
         System.err.println("NEDialogElement: "+"ActionMethod: "+actionmeth+" not found!");
      }
   }
   
   public void setBackground(Color color)
   {
      if (comp != null)
      {
         comp.setBackground(color);
      }
   }
   
   public void setBounds(int x, int y, int w, int h)
   {
      if (comp != null)
      {
         comp.setBounds(x, y, w, h);
      }
   }
   
   public void setContainer(Container newCont)
   {
      cont=newCont;
   }
   
   public void setDelegate(NEDialogDelegate newDelegate)
   {
      delegate=newDelegate;
   }
   
   public void setEnabled(boolean flag)
   {
      if (comp != null)
      {
         comp.setEnabled(flag);
      }
   }
   
   public void setFont(Font font)
   {
      if (comp != null)
      {
         comp.setFont(font);
      }
   }
   
   public void setForeground(Color color)
   {
      if (comp != null)
      {
         comp.setForeground(color);
      }
   }
   
   public void setLayout(LayoutManager mgr)
   {
      if (comp != null)
      {
         comp.setLayout(mgr);
      }
   }
   
   public void setName(String name)
   {
      comp.setName(name);
   }
   
   public void setTag(int newTag)
   {
      tag=newTag;
   }
   
   public int tag()
   {
      return tag;
   }
}
