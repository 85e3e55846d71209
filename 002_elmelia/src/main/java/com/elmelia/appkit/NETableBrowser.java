/*
 * Shows a fixed-size grid of objects in a non-editable Swing table inside a scroll pane, with
 * optional column titles and a list as row header. setTable sizes the inner models, and
 * setValueAt, setColumnTitle and setRowTitle fill them. display builds the table on its first call
 * and refreshes it on later ones. Settings made before the table exists are kept in fields. User
 * selection changes and cell updates reach the action method, then the delegate, gated by the
 * CHANGESELECTION and TABLECHANGED bits of actionmask.
 */
package com.elmelia.appkit;

import com.elmelia.appkit.table.NERowHeaderRenderer;

import java.awt.Color;
import java.text.NumberFormat;

import javax.swing.AbstractListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;

public class NETableBrowser extends NEDialogElement 
		 implements TableModelListener,ListSelectionListener
{
    private JTable jt=null;
	private JScrollPane sp=null;
	private JList rowHeader=null;
	private TableColumnModel myColumnModel=null;
	/**
	 * Formats doubles for getDoubleAsString, starting at exactly two fraction digits.
	 */
	private NumberFormat numFormatter;
	/**
	 * Applied when display creates the table. 0 is ListSelectionModel.SINGLE_SELECTION.
	 */
	private int selMode=0;
	private int arMode=JTable.AUTO_RESIZE_NEXT_COLUMN;
	private boolean isDisplayed=false;
	/**
	 * Set by an adjusting selection event, as a mouse drag sends, and used up by the final event
	 * that follows it.
	 */
	private boolean mouseDown=false;
	/**
	 * True from a setTable or updateTableModelRows on a shown table until display announces the
	 * new structure. Meanwhile setValueAt writes without events.
	 */
	private boolean willRedisplay=false;
	private boolean rheader=false;
	private NETableBrowserModel myTableBrowserModel;
	private NETableRowHeaderModel myRowHeaderModel;
	
	public static final int TABLECHANGED=2;
	public static final int CHANGESELECTION=1;
	
	public NETableBrowser(NEDialogDelegate dele)
	{
		super(dele);
		comp=sp=new JScrollPane();
		myTableBrowserModel=new NETableBrowserModel(this);
		myTableBrowserModel.addTableModelListener(this);
		numFormatter=NumberFormat.getNumberInstance();
		numFormatter.setMinimumFractionDigits(2);
		numFormatter.setMaximumFractionDigits(2);
	}
	
	public NETableBrowser(Object target,String actionmethod)
	{
		super(target,actionmethod);
		comp=sp=new JScrollPane();
		myTableBrowserModel=new NETableBrowserModel(this);
		myTableBrowserModel.addTableModelListener(this);
		numFormatter=NumberFormat.getNumberInstance();
		numFormatter.setMinimumFractionDigits(2);
		numFormatter.setMaximumFractionDigits(2);
	}
	
	public NETableBrowser(Object target,String actionmethod,NEDialogDelegate dele)
	{
		super(target,actionmethod);
		comp=sp=new JScrollPane();
		myTableBrowserModel=new NETableBrowserModel(this);
		myTableBrowserModel.addTableModelListener(this);
		delegate=dele;
		numFormatter=NumberFormat.getNumberInstance();
		numFormatter.setMinimumFractionDigits(2);
		numFormatter.setMaximumFractionDigits(2);
	}
	
	/**
	 * setTable must run before the first call, because the model's arrays are null until then and
	 * the new JTable reads the column count.
	 */
	public void display()
	{
		// The first call creates the table and row header. Later calls reuse them, show the row
		// titles of the last setTable, announce a structure change (the selection it clears fires
		// no action), refit the columns and select row 0 if there is one.
		if(!isDisplayed)
		{
			jt=new JTable(myTableBrowserModel);
			jt.setAutoResizeMode(arMode);
			jt.setSelectionMode(selMode);
			jt.getSelectionModel().addListSelectionListener(this);
			sp.setViewportView(jt);
			// A row header exists only if the first display found one. Later calls only swap a new
			// model into that list.
			if(rheader && myRowHeaderModel!=null)
			{
				rowHeader=new JList(myRowHeaderModel);
				// Header cells are 50 pixels wide and as tall as a table row, whose height holds
				// its margin, so the labels line up with the rows.
				rowHeader.setFixedCellWidth(50);
				rowHeader.setFixedCellHeight(jt.getRowHeight());
				rowHeader.setCellRenderer(new NERowHeaderRenderer(jt));
				sp.setRowHeaderView(rowHeader);
			}
			isDisplayed=true;
		}
		else
		{
			if(rheader && rowHeader!=null)
			{
				rowHeader.setModel(myRowHeaderModel);
			}
			short mask=actionmask;
			actionmask=0;
			myTableBrowserModel.fireTableStructureChanged();
			actionmask=mask;
			jt.sizeColumnsToFit(-1);
			selectRows(0,0);
			willRedisplay=false;
		}
	}
	
	public String getDoubleAsString(double val)
	{
		if(numFormatter!=null)
		{
			// With the default two fraction digits, 1234.5 formats as 1,234.50 in an English
			// locale.
			return numFormatter.format(val);
		}	return null;
	}
	
	public boolean isDisplayed()
	{
		return isDisplayed;
	}
	
	public boolean isRowSelected(int row)
	{
		if(jt!=null)
		{
			return jt.isRowSelected(row);
		}	return false;
	}
	
	public int selectedColumn()
	{
		if(jt!=null)
		{
			short mask=actionmask;
			actionmask=0;
			int column=jt.getSelectedColumn();
			actionmask=mask;
			return column;
		}	return -1;
	}
	
	public int selectedRow()
	{
		if(jt!=null)
		{
			short mask=actionmask;
			actionmask=0;
			int row=jt.getSelectedRow();
			actionmask=mask;
			return row;
		}
		return -1;
	}
	
	public void selectRows(int index0,int index1)
	{
		if(jt!=null && jt.getRowCount()>0)
		{
			// The cleared mask stops the programmatic selection from firing the action. The mask
			// is restored afterwards. An empty table selects nothing.
			short mask=actionmask;
			actionmask=0;
			jt.setRowSelectionInterval(index0,index1);
			actionmask=mask;
		}
	}
	
	/**
	 * Before display builds the table, the mode is only stored in arMode, which display applies.
	 */
	public void setAutoResizeMode(int mode)
	{
		if(jt!=null)
		{
			jt.setAutoResizeMode(mode);
		}
		else
		{
			arMode=mode;
		}
	}
	
	public void setCellSelectionEnabled(boolean bool)
	{
		if(jt!=null)
		{
			jt.setCellSelectionEnabled(bool);
			// With cell selection, a new column in the same row fires the action as a new row does.
			jt.getColumnModel().getSelectionModel().removeListSelectionListener(this);
			if(bool)
			{
				jt.getColumnModel().getSelectionModel().addListSelectionListener(this);
			}
		}
	}
	
	public void setColumnTitle(String obj,int col)
	{
		myTableBrowserModel.setColumnName(obj,col);
	}
	
	public void setFloatingPointFormat(boolean flag,int min,int max)
	{
		// Maximum is set first, then minimum, and NumberFormat moves the other bound to keep min
		// at most max. So min 3 with max 1 ends with both at 3.
		numFormatter.setMaximumFractionDigits(max);
		numFormatter.setMinimumFractionDigits(min);
	}
	
	public void setForeground(Color color)
	{
		if(jt!=null)
		{
			jt.setForeground(color);
		}
	}
	
	public void setGridColor(Color color)
	{
		if(jt!=null)
		{
			jt.setGridColor(color);
		}
	}
	
	public void setHorizontalScrollBarPolicy(int mode)
	{
		if(sp!=null)
		{
			sp.setHorizontalScrollBarPolicy(mode);
		}
	}
	
	public void setRowTitle(String obj,int row)
	{
		if(rheader && myRowHeaderModel!=null)
		{
			myRowHeaderModel.setRowName(obj,row);
		}
	}
	
	public void setSelectionBackground(Color color)
	{
		if(jt!=null)
		{
			jt.setSelectionBackground(color);
		}
	}
	
	public void setSelectionMode(int mode)
	{
		if(jt!=null)
		{
			short mask=actionmask;
			actionmask=0;
			jt.setSelectionMode(mode);
			actionmask=mask;
		}
		else
		{
			selMode=mode;
		}	
	}
	
	public void setTable(int row,int col,boolean colheader,boolean rowheader)
	{
		if(isDisplayed)
		{
			willRedisplay=true;
		}
		// The model's arrays are replaced with empty ones of the new size, and display must run
		// again to announce them.
		myTableBrowserModel.setTableModel(row,col,colheader);
		rheader=rowheader;
		if(rheader)
		{
			// A fresh row header model each time drops the titles from an earlier setTable.
			myRowHeaderModel=new NETableRowHeaderModel(this);
			myRowHeaderModel.setRowHeaderModel(row);
		}
	}
	
	public void setValueAt(Object obj,int row,int col)
	{
		// Before the first display, or while a redisplay is pending, values go straight into the
		// array with no event. Otherwise setValueAt fires a cell update that reaches tableChanged.
		if(isDisplayed & !willRedisplay)
		{
			myTableBrowserModel.setValueAt(obj,row,col);
		}
		else
		{
			myTableBrowserModel.insertValueAt(obj,row,col);
		}
	}
		
	public void setVerticalScrollBarPolicy(int mode)
	{
		if(sp!=null)
		{
			sp.setVerticalScrollBarPolicy(mode);
		}
	}
		
	public void tableChanged(TableModelEvent e)
	{
		if((actionmask & TABLECHANGED)>0)
		{
			if(super.invokeActionMethod())
			{
				return;
			}
			if(delegate!=null)
			{
				delegate.handleEvent(this,e);
			}
		}
	}
	
	public void updateTableModelRows(int row)
	{
		// Keeps the columns and empties all rows. display must follow to show the new row count.
		willRedisplay=true;
		myTableBrowserModel.updateTableModelRows(row);
	}
	
	public void valueChanged(ListSelectionEvent e)
	{
		// A mouse selection sends adjusting events and then a final one, and only such a final
		// event fires. A single non-adjusting event, as setRowSelectionInterval sends, leaves
		// mouseDown false and fires nothing.
		if(e.getValueIsAdjusting())
		{
			mouseDown=true;
			return;
		}
		if(((actionmask & CHANGESELECTION)>0) && mouseDown)
		{
			mouseDown=false;
			if(super.invokeActionMethod())
			{
				return;
			}
			if(delegate!=null)
			{
				delegate.handleEvent(this,e);
			}
		}
	}
	
	static class NETableBrowserModel extends AbstractTableModel
	{
		private String[] columnNames;
		private Object[][] data;
		private boolean cheader;
		private int maxcols,maxrows;
		private final NETableBrowser owner;
		
		/**
		 * The class of row 0's value picks the renderer, so a Double in row 0 shows the column as
		 * numbers. Row 0 of each column needs a non-null value when the table asks.
		 */
		public Class getColumnClass(int c)
		{
			return getValueAt(0,c).getClass();
		}
		
		public int getColumnCount()
		{
			return columnNames.length;
		}
		
		public String getColumnName(int col)
		{
			return columnNames[col];
		}
		
		public int getRowCount()
		{
			return data.length;
		}
	
		public Object getValueAt(int row, int col)
		{
			return data[row][col];
		}
		
		/**
		 * Stores without firing an event, for filling the model before display announces it.
		 */
		public void insertValueAt(Object value, int row, int col)
		{
			data[row][col]=value;
		}
		
		public boolean isCellEditable(int row, int col)
		{
			return false;
		}
		
		public void setColumnName(String name,int col)
		{
			// Titles are ignored without a column header and for columns past the last.
			if(cheader && (col<maxcols))
			{
				columnNames[col]=name;
			}
		}
		
		public void setTableModel(int maxrow,int maxcol,boolean colheader)
		{
			cheader=colheader;
			maxcols=maxcol;
			maxrows=maxrow;
			// Without a column header the titles stay empty, but the column count still comes
			// from columnNames.
			columnNames=new String[maxcols];
			data=new Object[maxrows][maxcols];
		}
		
		public void updateTableModelRows(int maxrow)
		{
			// Before a setTable with columns there is nothing to resize.
			if(maxcols<=0)
			{
				return;
			}
			maxrows=maxrow;
			data=new Object[maxrows][maxcols];
		}
		
		public void setValueAt(Object value,int row,int col)
		{
			data[row][col]=value;
			fireTableCellUpdated(row,col);
		}
		
		NETableBrowserModel(NETableBrowser owner)
		{
			this.owner=owner;
			cheader=true;
			maxcols=0;maxrows=0;
		}
	}
	
	static class NETableRowHeaderModel extends AbstractListModel
	{
		String[] rowNames;
		int maxrows;
		private final NETableBrowser owner;
		
		public int getSize()
		{
			return rowNames.length;
		}
		public Object getElementAt(int index)
		{
			return rowNames[index];
		}
		public void setRowHeaderModel(int maxrow)
		{
			maxrows=maxrow;
			rowNames=new String[maxrow];
		}
		public void setRowName(String name,int row)
		{
			// Rows past the last are ignored.
			if(row<maxrows)
			{
				rowNames[row]=name;
			}
		}
		NETableRowHeaderModel(NETableBrowser owner)
		{
			this.owner=owner;
			rowNames=null;
			maxrows=0;
		}
	}

}
