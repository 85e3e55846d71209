/*
 * A centred text field that shows and reads dates through a SimpleDateFormat built from the
 * constructor's pattern. The setters format a date into the text, and the getters parse the
 * current text and return null when it cannot be parsed. The field starts empty, so the getters
 * return null until text is typed or set.
 */
package com.elmelia.appkit;

import com.elmelia.foundation.NECalendarDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JTextField;

public class NEDateTextField extends NETextField
{
   private SimpleDateFormat dateFormatter;
   
   public NEDateTextField(String formatPattern, NEDialogDelegate dele)
   {
      super("", dele);
      tf.setHorizontalAlignment(JTextField.CENTER);
      dateFormatter=new SimpleDateFormat(formatPattern);
   }
   
   public NEDateTextField(String formatPattern, Object target, String actionmethod)
   {
      super("", target, actionmethod);
      tf.setHorizontalAlignment(JTextField.CENTER);
      dateFormatter=new SimpleDateFormat(formatPattern);
   }
   
   public Date dateValue()
   {
      Date dateVal=null;
      
      try
      {
         // SimpleDateFormat is lenient by default, so an out-of-range field such as a day of 32
         // rolls into the next month instead of failing.
         dateVal=dateFormatter.parse(tf.getText());
      }
      catch (ParseException e)
      {
      }
      
      return dateVal;
   }
   
   public NECalendarDate nedateValue()
   {
      NECalendarDate retVal=null;
      Date dateVal=null;
      
      try
      {
         dateVal=dateFormatter.parse(tf.getText());
         retVal=new NECalendarDate(dateVal);
      }
      catch (ParseException e)
      {
      }
      
      return retVal;
   }
   
   public void setDateValue(NECalendarDate val)
   {
      if (tf != null)
      {
         tf.setText(dateFormatter.format(val.getAsDate()));
      }
   }
   
   public void setDateValue(Date val)
   {
      if (tf != null)
      {
         tf.setText(dateFormatter.format(val));
      }
   }
}
