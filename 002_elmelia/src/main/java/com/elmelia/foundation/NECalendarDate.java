/*
 * Wraps GregorianCalendar so callers can use 1-based months. The 3- and 5-argument constructors,
 * dateWith, getMonth and monthOfYear shift the month by one, while the 6-argument constructor and
 * the raw Calendar fields stay 0-based. Copies and Date conversions pass get(MONTH) unchanged
 * through that 6-argument constructor, so the month survives the round trip. Arithmetic goes
 * through Calendar.add, and the string methods build dotted, zero-padded day-month-year text from
 * the 1-based getters.
 */
package com.elmelia.foundation;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class NECalendarDate extends GregorianCalendar{

        /**
         * Starts at the current moment in the default time zone and locale.
         */
        public NECalendarDate() {

           super();

        }

        public NECalendarDate(int year, int month, int date) {

            // The month is 1-based here, so 12 becomes Calendar's 11, and the time fields start at
            // zero.
            super(year, month - 1, date);

        }

        public NECalendarDate(int year, int month, int date, int hrs, int min) {

            super(year, month - 1, date, hrs, min);

        }

        // Monat wird hier 0-basiert erwartet (wie in Calendar)
        public NECalendarDate(int year, int month, int date, int hrs, int min, int sec) {

            super(year, month, date, hrs, min, sec);

        }

        // Übernimmt Datum und Uhrzeit aus einem Date-Objekt
        public NECalendarDate(Date date) {

            // The deprecated Date getters give years since 1900 and a 0-based month, hence the
            // +1900 and the month passed unchanged to the 0-based constructor; milliseconds are
            // dropped.
            super(date.getYear() + 1900, date.getMonth(), date.getDate(), date.getHours(), date.getMinutes(), date.getSeconds());

        }

        // Verändert dieses Datum um die angegebenen Werte

        public void adding(int years,int months, int days,int hours, int minutes,  int seconds){


           // Calendar.add carries into higher fields and clamps the day when a month is shorter,
           // so order matters: in a non-leap year, January 30 plus one month and two days gives
           // February 28 and then March 2, whereas adding days first would give March 1.
           add(Calendar.YEAR,years);

           add(Calendar.MONTH,months);

           add(Calendar.DATE,days);

           add(Calendar.HOUR_OF_DAY,hours);

           add(Calendar.MINUTE,minutes);

           add(Calendar.SECOND,seconds);


        }

        // Liefert ein neues Datum, das um die angegebenen Werte verschoben ist; dieses Datum bleibt unverändert

        public NECalendarDate dateByAdding(int years,int months, int days,int hours, int minutes,  int seconds){

        // Copies only year through second; the copy uses the default time zone and starts at zero
        // milliseconds.
        NECalendarDate that = new NECalendarDate(this.get(Calendar.YEAR),this.get(Calendar.MONTH),this.get(Calendar.DATE),this.get(Calendar.HOUR_OF_DAY),this.get(Calendar.MINUTE),this.get(Calendar.SECOND)) ;

			that.add(Calendar.YEAR,years);

          that.add(Calendar.MONTH,months);

          that.add(Calendar.DATE,days);

          that.add(Calendar.HOUR_OF_DAY,hours);

          that.add(Calendar.MINUTE,minutes);

          that.add(Calendar.SECOND,seconds);

        return that;


     }

     public NECalendarDate dateWith(int year, int month, int day, int hour, int minute, int second){

        // Takes a 1-based month and shifts it for the 0-based six-argument constructor; this
        // object's own value is not read.
        return new NECalendarDate(year,month-1,day,hour,minute,second);

     }

        public int dayOfMonth(){

            return this.get(Calendar.DATE);

        }

        public int dayOfWeek(){


            // Uses Calendar numbering, from 1 for Sunday to 7 for Saturday.
            return this.get(Calendar.DAY_OF_WEEK);

        }

        public int dayOfYear(){

            return this.get(Calendar.DAY_OF_YEAR);

        }

        public Date getAsDate(){

            // The deprecated Date constructor expects years since 1900 and a 0-based month; the
            // result uses the default time zone and loses milliseconds.
            return new Date (this.get(Calendar.YEAR) - 1900 ,this.get(Calendar.MONTH),this.get(Calendar.DATE),this.get(Calendar.HOUR_OF_DAY),this.get(Calendar.MINUTE),this.get(Calendar.SECOND));

        }

        public int getDate(){

            return this.get(Calendar.DATE);

    }

    // Liefert das Datum als <Tag>.<Monat>.<Jahr>
    public String getDateAsString(){

    // The month comes from the 1-based getMonth, so day 7 of the eleventh month yields "07.11."
    // followed by the year, which is never padded.
    int year=this.getYear();
    int month= this.getMonth();
    int day = this.getDate();
    int hour= this.getHour();
    int min = this.getMinute();
    int sec= this.getSecond();

    String yearString = Integer.toString(year);

    String monthString = null;
    String dayString = null;


    if (month < 10)
		{
			monthString = "0" + month;
		}
		else
		{
			monthString = Integer.toString(month);
		}

		if (day < 10)
		{
			dayString = "0" + day;

		}
		else
		{
			dayString = Integer.toString(day);

		}

		//hier bestimme ich das formatierte Datum

		/* <Tag>.<Monat>.<Jahr> */

		return dayString + "." + monthString + "." + yearString;

        }

		public int getHour(){

            return this.get(Calendar.HOUR_OF_DAY);

    }

    public int getMinute(){


        return this.get(Calendar.MINUTE);

    }

    public int getMonth()
    {

        // Shifts Calendar's 0-based month into the range 1 to 12.
        return this.get(Calendar.MONTH) + 1;

    }

    public int getSecond(){


        return this.get(Calendar.SECOND);

    }

    // Liefert Datum und Uhrzeit als <Tag>.<Monat>.<Jahr> <Stunde>:<Minute>:<Sekunde>
    public String getTimestampAsString(){

    int year=this.getYear();
    int month= this.getMonth();
    int day = this.getDate();
    int hour= this.getHour();
    int min = this.getMinute();
    int sec= this.getSecond();

    String yearString = Integer.toString(year);

    String monthString = null;
    String dayString = null;
    String hourString = null;
    String minString = null;
    String secString = null;


    // Each field below 10 gets one leading zero, and the hour is the 24-hour HOUR_OF_DAY, so
    // 9:05:00 in the evening becomes "21:05:00".
    if (month < 10)
		{
			monthString = "0" + month;
		}
		else
		{
			monthString = Integer.toString(month);
		}

		if (day < 10)
		{
			dayString = "0" + day;

		}
		else
		{
			dayString = Integer.toString(day);
        }

    		//Zeitwert aufzeichnen
		//Stundenstring

			if (hour < 10)
			{
				hourString = "0" + hour;
			}
			else
			{
				hourString = Integer.toString(hour);
			}


			//Minutenwert

			if (min < 10)
				{
					minString = "0" + min;
				}
				else
				{
					minString = Integer.toString(min);
				}


			//Sekundenwert

			if (sec < 10)
			{
				secString = "0" + sec;
			}
			else
			{
				secString = Integer.toString(sec);
            }

            //hier bestimme ich das formatierte Datum

            /* <Tag>.<Monat>.<Jahr> <Stunde>:<Minute>:<Sekunde>*/

            return dayString + "." + monthString + "." + yearString + " " + hourString + ":" + minString + ":" + secString;

        }



    public int getYear(){


        return this.get(Calendar.YEAR);

    }

    public int monthOfYear(){


        return this.get(Calendar.MONTH) + 1;

    }

    public int weekOfYear(){

            // The week number depends on the first day of the week and the minimal days in the
            // first week, both taken from the default locale.
            return this.get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * Returns the same value as getYear; for BC dates Calendar's YEAR stays positive and the era
     * is held in ERA.
     */
    public int yearOfCommonEra(){


        return this.get(Calendar.YEAR);

    }

}
