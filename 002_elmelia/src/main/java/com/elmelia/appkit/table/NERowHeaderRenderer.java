/*
 * A ListCellRenderer that copies the given table header's colours and font, plus the look-and-feel
 * header cell border, into one opaque label when it is constructed.
 */
package com.elmelia.appkit.table;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;

/**
 * Draws the row titles of a table's row header the way the table's column header looks.
 */
public class NERowHeaderRenderer extends JLabel implements ListCellRenderer
{
	public NERowHeaderRenderer(JTable table)
	{
		JTableHeader header=table.getTableHeader();
		setOpaque(true);
		setBorder(UIManager.getBorder("TableHeader.cellBorder"));
		setHorizontalAlignment(CENTER);
		setForeground(header.getForeground());
		setBackground(header.getBackground());
		setFont(header.getFont());
	}

	public Component getListCellRendererComponent(JList list,Object value,int index,
			boolean isSelected,boolean cellHasFocus)
	{
		// The same label serves every row, so each call resets its text; a null title shows blank.
		setText(value==null ? "" : value.toString());
		return this;
	}
}
