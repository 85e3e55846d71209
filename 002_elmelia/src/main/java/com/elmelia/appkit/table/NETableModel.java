/*
 * A Swing table model whose cells hold Swing components (labels, buttons, combo boxes, check
 * boxes) rather than plain values. The kind of component comes from a numeric type code kept in
 * cellInfo: 1 or any unknown code gives a label, 2 a button, 3 a combo box and 4 a check box.
 * setTableModel must run before any cell is written or typed, because it sizes data, columnNames
 * and cellInfo. setCellType records type codes, and setValueAt or insertItemAt later read them
 * back to build the component. In column mode one type entry per column is shared by every row.
 */
package com.elmelia.appkit.table;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;

class NETableModel extends AbstractTableModel
{

    /**
     * Gates the console tracing in setValueAt_tmp.
     */
    private boolean DEBUG = true;

    private String columnNames[] = new String[ 0 ];

    /**
     * Holds one component per cell; it stays 0x0 until setTableModel reallocates it as maxrows x
     * maxcols, which discards every earlier cell.
     */
    private Object data[][] = new Object[ 0 ][ 0 ];

    private int maxcols = 0 ;

    private int maxrows = 0 ;

    /**
     * Type code used for a cell that has no cellInfo entry yet, and copied into that entry on the
     * cell's first write.
     */
    private int defaultCellType = 1 ;

    /**
     * When false, setTableModel leaves columnNames as it was, initially an empty array, so
     * getColumnCount reports 0 columns.
     */
    private boolean cheader = true ;

    private boolean rheader = false ;

    /**
     * When true, cellInfo has a single row and every lookup forces the row index to 0, so one
     * entry types a whole column.
     */
    private boolean colmode = true ;

    /**
     * Null until setTableModel runs; its entries are created lazily by setValueAt, insertItemAt or
     * setCellType.
     */
    private NETableCell cellInfo[][] ;

    class NETableCell
    {
        /**
         * The type code that picks the component built for the cell.
         */
        public int cellType = 1 ;
        public Class cellClazz ;
        public int align ;
        public int type ;
        /**
         * Answers isCellEditable; it stays false unless a caller sets it.
         */
        public boolean isEditable = false ;

        public NETableCell( int typ )
        {
            this.cellType = typ ;
        }
    }


    public NETableModel()
    {
    }

    public Class getColumnClass( int c )
    {
        // Takes the class of the object in row 0, so row 0 of column c must hold a non-null value,
        // or getClass throws.
        return getValueAt( 0, c ).getClass();
    }

    public int getColumnCount()
    {
        // The count comes from columnNames and not from maxcols, so with cheader false it does not
        // follow the size set by setTableModel.
        return columnNames.length;
    }

    public String getColumnName( int col )
    {
        return columnNames[ col ];
    }

    public int getRowCount()
    {
        return data.length;
    }

    public Object getValueAt( int row, int col )
    {
        return data[ row ][ col ];
    }

    public void insertItemAt( Object value, int row, int col )
    {
        // Only the upper column bound is checked; a negative column, or a row at or beyond
        // maxrows, throws ArrayIndexOutOfBoundsException.
        if( col >= maxcols ) return ;

        int celltype = defaultCellType ;

        if( colmode == true )
        {
            // The first write to a column creates its entry from the current defaultCellType.
            // Example: with the default at 1, a write to (3,2) fixes column 2 as labels, and a
            // later change to the default does not alter it.
            if( cellInfo[ 0 ][ col ] == null )
                cellInfo[ 0 ][ col ] = new NETableCell( celltype );
            else
                celltype = cellInfo[ 0 ][ col ].cellType ;
        }
        else
        {
            if( cellInfo[ row ][ col ] == null )
                cellInfo[ row ][ col ] = new NETableCell( celltype );
            else
                celltype = cellInfo[ row ][ col ].cellType ;
        }

        JLabel label ;

        switch( celltype )
        {
            case 2:
                                      // Types 1, 2 and 4 cast value to String, so any other
                                      // non-null type throws ClassCastException.
                                      data[ row ][ col ] = new JButton( (String) value );
                                      break;
            // The value is ignored here and an empty combo box is stored.
            case 3: data[ row ][ col ] = new JComboBox();
                                        break;
            case 4: data[ row ][ col ] = new JCheckBox( (String) value );
                                       break;
            default:        label = new JLabel( (String) value );
                            label.setForeground( Color.black );
                            data[ row ][ col ] = label ;
                            break;
        }
        // Tells listeners such as a JTable that this one cell changed, so it is repainted.
        fireTableCellUpdated( row, col );
    }

    public boolean isCellEditable( int row, int col )
    {
        // In column mode every row shares the row-0 entry, so editability is per column.
        if( colmode == true ) row = 0 ;

        if( cellInfo[ row ][ col ] != null )
            return cellInfo[ row ][ col ].isEditable ;
        else
            return false ;
    }

    private void printDebugData()
    {
        int numRows = getRowCount();
        int numCols = getColumnCount();

        for( int i=0; i < numRows; i++ )
        {
            System.out.print( "    row " + i + ":" );
            for( int j=0; j < numCols; j++ )
            {
                System.out.print("  " + data[ i ][ j ] );
            }
            System.out.println();
        }
        System.out.println("--------------------------");
    }

    public void setCellType( int type, int row, int col )
    {
        Class cClazz = null ;
        // chkrc is true only when both row and col are zero or more.
        boolean chkrc = ( (row <= -1) ? false : true );
        chkrc &= ( (col <= -1) ? false : true );

        // a negative row or column sets the default cell type instead
        if( chkrc )
        {
            switch( type )
            {
                // Each class is taken from a new instance, so cellClazz is exactly JLabel.class
                // and so on.
                case 1 : cClazz = new JLabel().getClass();
                                             break;
                case 2: cClazz = new JButton().getClass();
                                          break;
                case 3: cClazz = new JComboBox().getClass();
                                            break;
                case 4: cClazz = new JCheckBox().getClass();
                                            break;

                // An unsupported code is still stored below, with a null cellClazz, and later
                // writes render it as a label.
                default: System.err.println( "NETableModel - unsupported CellType: " + type );
                        break;
            }

            // With column mode the type applies to the whole column; otherwise row must be below
            // maxrows.
            if( colmode == true ) row = 0 ;

            if( cellInfo[ row ][ col ] == null )
            {
                cellInfo[ row ][ col ] = new NETableCell( type );
                cellInfo[ row ][ col ].cellClazz = cClazz ;

            }
            else
            {
                cellInfo[ row ][ col ].cellClazz = cClazz ;
                cellInfo[ row ][ col ].cellType = type ;
            }
        }
        else
            defaultCellType = type ;

    }

    public void setCellType( int type, int strow, int endrow, int stcol, int endcol )
    {
        // Both ranges include their end points. Example: (2, 0, 4, 1, 1) makes column 1 buttons
        // for rows 0 to 4; in column mode all five calls write cellInfo[0][1]. A negative bound
        // routes those calls to defaultCellType instead.
        for( int col=stcol; col <= endcol; col++ )
            for( int row=strow; row <= endrow; row++ )
                setCellType( type, row, col );
    }

    public void setColumnTitle( Object obj, int col )
    {
        // The title is ignored when cheader is false or col is maxcols or more, and obj must be a
        // String.
        if( cheader == true )
            if( col < maxcols ) columnNames[ col ] = (String) obj ;
    }

    public void setTableModel( int maxrows, int maxcols, boolean cheader, boolean rheader )
    {
        this.maxcols = maxcols ;
        this.maxrows = maxrows ;
        this.cheader = cheader ;
        this.rheader = rheader ;

        // rheader is only stored; nothing shown reads it.
        if( cheader == true ) columnNames = new String[ maxcols ];
        data = new Object[ maxrows ][ maxcols ];

        if( colmode == true )
            cellInfo = new NETableCell[ 1 ][ maxcols ] ;
        else
            cellInfo = new NETableCell[ maxrows ][ maxcols ] ;

    }

    /**
     * This is the override a JTable calls after an edit, so the edited value is replaced by a new
     * component of the cell's type carrying that text.
     */
    public void setValueAt( Object value, int row, int col )
    {
        if( col >= maxcols ) return ;

        int celltype = defaultCellType ;

        if( colmode == true )
        {
            if( cellInfo[ 0 ][ col ] == null )
                cellInfo[ 0 ][ col ] = new NETableCell( celltype );
            else
                celltype = cellInfo[ 0 ][ col ].cellType ;
        }
        else
        {
            if( cellInfo[ row ][ col ] == null )
                cellInfo[ row ][ col ] = new NETableCell( celltype );
            else
                celltype = cellInfo[ row ][ col ].cellType ;
        }

        JLabel label ;

        switch( celltype )
        {
            case 2:
                                      data[ row ][ col ] = new JButton( (String) value );
                                      break;
            case 3: data[ row ][ col ] = new JComboBox();
                                        break;
            case 4: data[ row ][ col ] = new JCheckBox( (String) value );
                                       break;
            default:        label = new JLabel( (String) value );
                            label.setForeground( Color.black );
                            data[ row ][ col ] = label ;
                            break;
        }
        fireTableCellUpdated( row, col );
    }

    public void setValueAt_tmp( Object value, int row, int col )
    {
        if( DEBUG )
            System.out.println("Setting value at " + row + "," + col + " to " + value + " (an instance of " + value.getClass() + ")" );

        // A column counts as integer when its row-0 value is an Integer; a String that does not
        // parse leaves the cell unchanged and shows a message dialog.
        if( data[ 0 ][ col ] instanceof Integer )
        {
            try {
                data[ row ][ col ] = new Integer( (String) value );
                fireTableCellUpdated( row, col );
            } catch( NumberFormatException e )
            {
                JOptionPane.showMessageDialog( null,  "The \"" + getColumnName(col) + "\" column accepts only integer values." );
            }
        } else
        {
            data[ row ][ col ] = value ;
            fireTableCellUpdated( row, col );
        }

        if( DEBUG )
        {
            System.out.println( "New value of data:" );
            printDebugData();
        }
    }
}
