/*
 * A right-aligned text field that shows and reads numbers through a locale-dependent NumberFormat
 * preset to exactly two fraction digits. Setters format a value into the text; getters parse the
 * text and return 0 when it cannot be parsed. The format methods change digits and parsing for all
 * later calls.
 */
package com.elmelia.appkit;

import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.JTextField;

public class NENumberTextField extends NETextField
{
   private NumberFormat numFormatter;
   
   public NENumberTextField(String text, NEDialogDelegate dele)
   {
      super(text, dele);
      tf.setHorizontalAlignment(JTextField.RIGHT);
      numFormatter=NumberFormat.getNumberInstance();
      numFormatter.setMinimumFractionDigits(2);
      numFormatter.setMaximumFractionDigits(2);
   }
   
   public NENumberTextField(String text, Object target, String actionmethod)
   {
      super(text, target, actionmethod);
      tf.setHorizontalAlignment(JTextField.RIGHT);
      numFormatter=NumberFormat.getNumberInstance();
      numFormatter.setMinimumFractionDigits(2);
      numFormatter.setMaximumFractionDigits(2);
   }
   
   public double doubleValue()
   {
      double retVal = 0;
      Number value;
      
      try
      {
         // NumberFormat.parse reads from the start and ignores trailing text, so in an English
         // locale "12.5kg" gives 12.5 and "3.99" gives 3 from intValue.
         value=numFormatter.parse(tf.getText());
         retVal=value.doubleValue();
      }
      catch (ParseException e)
      {
      }
      return retVal;
   }
   
   /**
    * The parsed value goes through float before widening to double, so "0.1" returns about
    * 0.10000000149.
    */
   public double floatValue()
   {
      float retVal=0;
      Number value;

      try
      {
         value=numFormatter.parse(tf.getText());
         retVal=value.floatValue();
      }
      catch (ParseException e)
      {
      }
      return retVal;
   }
   
   public int intValue()
   {
      int retVal=0;
      Number value;
      
      try
      {
         value=numFormatter.parse(tf.getText());
         retVal=value.intValue();
      }
      catch (ParseException e)
      {
      }
      return retVal;
   }
   
   public void setDoubleValue(double val)
   {
      if (tf != null)
      {
         tf.setText(numFormatter.format(val));
      }
   }
   
   /**
    * Max is set before min because each call adjusts the other: (0, 4) gives 0 to 4 digits, while
    * (3, 1) ends with min and max both 3.
    */
   public void setFloatingPointFormat(boolean flag, int min, int max)
   {
      numFormatter.setMaximumFractionDigits(max);
      numFormatter.setMinimumFractionDigits(min);
   }
   
   public void setFloatValue(float val)
   {
      if (tf != null)
      {
         tf.setText(numFormatter.format(val));
      }
   }
   
   /**
    * Lowering the maximum to 0 also lowers the minimum, so setIntValue(5) shows "5", and parsing
    * "12.7" stops at the point and gives 12.
    */
   public void setIntegerFormat(boolean flag)
   {
      numFormatter.setMaximumFractionDigits(0);
      numFormatter.setParseIntegerOnly(true);
   }
   
   public void setIntValue(int val)
   {
      if (tf != null)
      {
         tf.setText(numFormatter.format(val));
      }
   }
      
   public void setParseIntegerOnly(boolean flag)
   {
      numFormatter.setParseIntegerOnly(flag);
   }
}
