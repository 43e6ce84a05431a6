/*
 * Keeps a java.awt.TextField's text shaped by a mask, with one display position per mask char.
 * Literal chars stay fixed, and the other positions are spaces until something is typed into them.
 * setMask fills the text and caches a per-position map in which '/' marks each literal. keyDown
 * sends each typed or deleted char to processChar. It strips the literals, splices the edit into
 * the remaining chars, rebuilds the display with applyMask and moves the selection. Arrow, Home
 * and End keys only adjust the caret field before going on to super.keyDown.
 */
package symantec.itools.awt;

import java.awt.Event;

public class FormattedTextField extends java.awt.TextField
{
    //----------------------------------------------------------------------
    // Chars used for specifying Formatted TextField masks
    //----------------------------------------------------------------------
    public final char ESCAPE        = '/';
    /**
     * Mask chars are compared in validChar and applyMask. A mask char not listed here matches no
     * input, so applyMask leaves that position and every later editable position blank.
     */
    public final char DIGIT         = '9';
    public final char SIGN          = '+';
    public final char DIGIT_OR_SIGN = '-';
    public final char ALPHA_UPPER   = 'A'; // Upper Case
    public final char ALPHA_LOWER   = 'a'; // Lower Case
    /**
     * The TO_ forms accept a letter of either case, and applyMask then converts it. ALPHA_UPPER,
     * ALPHA_LOWER and the two ALPHANUMERIC_ forms without TO_ accept only chars already in that
     * case.
     */
    public final char ALPHA_TO_UPPER= 'U'; // Upper Case
    public final char ALPHA_TO_LOWER= 'L'; // Lower Case
    public final char ALPHANUMERIC_UPPER    = 'X'; // Upper Case
    public final char ALPHANUMERIC_LOWER    = 'x'; // Lower Case
    public final char ALPHANUMERIC_TO_UPPER = 'N'; // Upper Case
    public final char ALPHANUMERIC_TO_LOWER = 'n'; // Lower Case
    public final char ANY           = '*';

    //----------------------------------------------------------------------
    // Key Handler
    //----------------------------------------------------------------------
    protected final int BACKSPACE   = 8;
    /**
     * Compared with the key passed to keyDown: BACKSPACE and DEL remove chars in processChar, and
     * ENTER is passed to super.keyDown instead.
     */
    protected final int ENTER       = 10;
    protected final int DEL         = 127;

    //----------------------------------------------------------------------
    // Protected Data Members
    //----------------------------------------------------------------------
    protected boolean editable;


    //----------------------------------------------------------------------
    // Constructors
    //----------------------------------------------------------------------
    public FormattedTextField()
    {
        // Defaults to 256 columns and empty text. No mask is set, so setMask must run before any
        // key press reaches processChar, because applyMask reads mask.
        this(256);
    }

    public FormattedTextField( int numColumns )
    {
        this("", numColumns);
    }

    public FormattedTextField( String text )
    {
        // The given text shows only until setMask, whose setFillMask replaces it.
        this(text, 256);
    }

    public FormattedTextField( String text, int numColumns )
    {
        super(text, numColumns);
    }

    //----------------------------------------------------------------------
    // Protected Data Members
    //----------------------------------------------------------------------
    protected int caret = 0;
    /**
     * caret is the display index just before the cursor after an edit, since processChar selects
     * caret+1. The arrow, Home and End handlers keep it within 0 to maskStripEscapesLen.
     */
    protected String mask;
    /**
     * Has one char per display position, with '/' at each literal position. For example, mask
     * 99/-99 gives 99/99, of length 5, matching display text such as 12-34.
     */
    protected String maskStripEscapes;      // cached results for stripMaskEscapes
    protected int maskStripEscapesLen;

    //----------------------------------------------------------------------
    // Property Edit -- Mask
    //----------------------------------------------------------------------
    public void setMask( String mask )
    {
        // Both setFillMask and stripMaskEscapes read this.mask, so it is stored first. A null mask
        // throws NullPointerException, and an escape must be followed by its literal, or
        // setFillMask throws StringIndexOutOfBoundsException.
        this.mask = mask;
        setFillMask();

        // cache escape stripped mask and its length
        maskStripEscapes = stripMaskEscapes();

        maskStripEscapesLen = maskStripEscapes.length();
    }

    public String getMask()
    {
        return mask;
    }

    //----------------------------------------------------------------------
    // Property Edit -- editfont
    //----------------------------------------------------------------------
    public void setEditFont( java.awt.Font font )
    {
        // Calls super.setFont, which goes around the empty setFont override below, so this is the
        // way to change the font.
        super.setFont(font);
        invalidate();
    }

    public java.awt.Font getEditFont()
    {
        return getFont();
    }

    //----------------------------------------------------------------------
    // Font is not allowed to be "set" for the text field
    //----------------------------------------------------------------------
    public void setFont( java.awt.Font font )
    {
    }

    //----------------------------------------------------------------------
    // Property Edit -- editable
    //----------------------------------------------------------------------
    public void setEditable( boolean t )
    {
        editable = t;
        super.setEditable(t);

        // Besides setting the TextField editable flag, this also enables or disables the whole
        // component.
        if ( editable == true )
            enable();
        else
            disable();
    }

    public boolean getEditable()
    {
        return editable;
    }

    //----------------------------------------------------------------------
    // Support Methods for applyMask
    //----------------------------------------------------------------------
    protected int validChar( String theStr, int index, char maskChar )
    {
        // Scans forward from index and returns the position of the first char that maskChar
        // accepts, skipping any it rejects, or -1 if there is none. For example, validChar("a1b",
        // 0, '9') returns 1. A maskChar with no case here, ESCAPE included, always gives -1.
        int        len = theStr.length();

        for( int i = index; i < len; i++ )
        {
            char    ch = theStr.charAt(i);

            switch ( maskChar )
            {
                case ALPHANUMERIC_UPPER:
                    if ( Character.isUpperCase(ch) || Character.isDigit(ch) )
                        return i;
                    break;

                // Either case is accepted because applyMask forces the case afterwards.
                case ALPHA_TO_UPPER:
                case ALPHA_TO_LOWER:
                    if ( Character.isUpperCase(ch) || Character.isLowerCase(ch) )
                        return i;
                    break;

                case ALPHANUMERIC_TO_UPPER:
                case ALPHANUMERIC_TO_LOWER:
                    if ( Character.isUpperCase(ch) ||
                         Character.isLowerCase(ch) ||
                         Character.isDigit(ch) )
                        return i;
                    break;

                case DIGIT:
                    if ( Character.isDigit(ch) )
                        return i;
                    break;

                case ALPHA_UPPER:
                    if ( Character.isUpperCase(ch) )
                        return i;
                    break;

                case ALPHA_LOWER:
                    if ( Character.isLowerCase(ch) )
                        return i;
                    break;

                case ALPHANUMERIC_LOWER:
                    if ( Character.isDigit(ch) || Character.isLowerCase(ch) )
                        return i;
                    break;

                case DIGIT_OR_SIGN:
                    if ( Character.isDigit(ch) || (ch == '+') || (ch == '-') )
                        return i;
                    break;

                case SIGN:
                    if ( (ch == '+') || (ch == '-') )
                        return i;
                    break;

                // Accepts every char, including the spaces that mark blank positions, which every
                // other case rejects.
                case ANY:
                    return i;

                default:
                    break;
            }

        }

        return -1;
    }

    protected void setFillMask()
    {
        // Builds the empty display text: each escape pair becomes its literal and each other mask
        // char becomes a space. For example, 99/-99 gives two spaces, '-', then two spaces.
        // setText discards whatever the field held.
        int     i = 0;
        String  sText = "";
        int     len = mask.length();

        while ( i < len )
        {
            char c = mask.charAt(i++);

            sText += ( ( c == ESCAPE ) ? mask.charAt(i++) : ' ' );
        }

        setText(sText);
    }

    //--------------------------------------------------
    // applyMask() applys the formatted mask to an input string
    //--------------------------------------------------
    protected String applyMask( String theStr )
    {
        // Walks the mask once, giving one output char per display position. Input chars rejected
        // at a position are skipped. Once no accepted char remains, fill stays true, so every
        // later editable position is a space while literals are still copied. For example, mask
        // 99/-99 turns 12a34 into 12-34 and 1 into "1 -  ". Input left over when the mask ends is
        // dropped.
        boolean fill = false;
        char    maskChar;
        char    ch;
        int     maskLen = mask.length();
        int     j = 0;
        String  sText = "";
        int     maskIdx = 0;

        while ( maskIdx < maskLen )
        {
            maskChar = mask.charAt(maskIdx++);

            if ( maskChar != ESCAPE )
            {
                if ( fill == false )
                {
                    // j moves to the accepted char. When -1 is stored, fill is already set, so j
                    // is not read again.
                    if ( (j = validChar(theStr, j, maskChar)) < 0 )
                    {
                        fill= true;
                        sText += ' ';
                        continue;
                    }

                    ch = theStr.charAt(j++);

                    // Force case if necessary
                    switch ( maskChar )
                    {
                        case ALPHA_TO_UPPER:
                        case ALPHANUMERIC_TO_UPPER:
                            if ( Character.isLowerCase(ch) )
                                ch = Character.toUpperCase(ch);
                            break;

                        case ALPHA_TO_LOWER:
                        case ALPHANUMERIC_TO_LOWER:
                            if ( Character.isUpperCase(ch) )
                                ch = Character.toLowerCase(ch);
                            break;

                        default:
                            break;
                    }

                    sText +=  String.valueOf(ch);

                    continue;
                }
            }
            else
            {
                // Copied whether or not input remains, so literals show even in an empty field.
                ch = mask.charAt(maskIdx++);    // the char following the escape
                sText += ch;
                continue;
            }

            // Reached only once fill is true: editable positions after the input ran out are
            // blank.
            sText += ' ';

        }  // while ( maskIdx < maskLen )

        return sText;
    }

    //--------------------------------------------------
    // isEscape() - Checks if the given pos is an escape
    //--------------------------------------------------
    private boolean isEscape( int pos )
    {
        // Out-of-range positions count as editable, so callers can probe -1 or one past the end.
        if ( pos < 0 || pos >= maskStripEscapesLen )
            return false;

        if ( maskStripEscapes.charAt(pos) != ESCAPE )
            return false;

        return true;
    }

    //--------------------------------------------------
    // stripMaskEscapes
    //--------------------------------------------------
    private String stripMaskEscapes()
    {
        char c;
        int i = 0;
        int len = mask.length();
        String sText = "";

        while ( i < len )
        {
            c = mask.charAt(i++);

            // Keeps the '/' itself and skips the literal after it, so positions line up with the
            // display text.
            if ( c == ESCAPE )
                i++;

            sText += c;
        }

        return sText;
    }

    //--------------------------------------------------
    // stripMask() returns the string without the chars at escape positions
    //--------------------------------------------------
    protected String stripMask( String theStr )
    {
        // Drops chars at literal positions and stops at the shorter of the text and the mask,
        // leaving only editable chars, blanks included. For example, 12-34 gives 1234.
        int len = theStr.length();
        int i = 0;
        String theNewStr = "";

        while ( i < maskStripEscapesLen && i < len )
        {

            if ( isEscape(i) )
            {
                i++;        // skip escape
                continue;
            }

            theNewStr += theStr.charAt(i++);
        }

        return theNewStr;
    }

    //--------------------------------------------------
    // processChar()
    //--------------------------------------------------
    private boolean processChar( int theChar )
    {
        // Get current position
        int selectStart = getSelectionStart();
        int selectEnd = getSelectionEnd();

        // Display positions are mapped to positions in the stripped text by subtracting the
        // literals before them. The edit is spliced into the stripped text, and applyMask rebuilds
        // the display. The method always returns true, so keyDown does not pass these keys to
        // super.keyDown.
        boolean bIsBackSpace = (theChar == BACKSPACE);
        boolean bIsDelKey = (theChar == DEL);
        boolean bHasSelection = (selectStart != selectEnd);

        // Without a selection, backspace and delete act on a single char
        if ( !bHasSelection )
        {
            // With no selection, backspace takes the char before the cursor and delete takes the
            // one after it, as a one-char selection.
            if ( bIsBackSpace )
                selectStart = selectEnd - 1;
            else
            if ( bIsDelKey )
                selectEnd = selectStart + 1;
        }

        // Determine actual edit pos
        int curPos = ( (bIsBackSpace || bIsDelKey || bHasSelection) ? selectStart : selectEnd );

        // curPos is the selection start for removing or replacing, and otherwise the cursor.
        // Backspace at display index 0 gives -1, which is clamped here.
        if ( curPos < 0 )
            curPos = 0;

        // Check if isEscape -- if isEscape, then skip
        boolean bIsEscape  = isEscape( (curPos > 0 ? curPos : 0) );
        // For removals this checks the position before curPos, and for typing the one after it.
        // Only the removal branch further down reads it.
        boolean bPrevEscape= isEscape( (bIsBackSpace || bIsDelKey ? (curPos > 0 ? curPos-1 : 0) : curPos+1) );

        boolean allEscape;

        if ( bIsEscape )
        {
            // When curPos and every position before it are literals, curPos moves forward past
            // that run. For example, with literals at 0 and 1 and an editable slot at 2, the
            // post-increment leaves curPos at 3.
            allEscape = true;
            for ( int j = curPos; j >= 0; j-- )
            {
                if ( !isEscape(j) )
                {
                    allEscape = false;
                    break;
                }
            }

            if ( allEscape )
                while ( curPos < maskStripEscapesLen && isEscape(curPos++) )
                    ;
        }
        else
            allEscape = false;

        // Count number of escapes up to curPos
        int numEscapes = 0;

        // numEscapes counts the literals at or before curPos, which is the shift from display
        // positions to stripped positions.
        for ( int j = curPos; j >= 0; j-- )
            if ( isEscape(j) )
                numEscapes++;

        // When typing onto a literal, that literal is not counted, so the char goes into the first
        // editable slot after it. For example, mask 99/-99 showing 12 with the cursor before the
        // '-' becomes 12-3 after typing 3.
        if ( !allEscape && bIsEscape && !bIsBackSpace && !bIsDelKey )
            numEscapes--;

        // Modify dot adjusting for numEscapes
        int escapeSelectStart = selectStart - numEscapes;
        int escapeSelectEnd   = selectEnd - numEscapes;

        // Clamped because numEscapes can exceed the selection start, for example when curPos was
        // moved past leading literals.
        if ( escapeSelectStart < 0 )
            escapeSelectStart = 0;

        if ( escapeSelectEnd < 0 )
            escapeSelectEnd = 0;

        // Get a stripped mask of this
        String theStr = stripMask( getText() );
        int    theStrLen = theStr.length();

        // Get current edit char
        String theChar_ = String.valueOf( (bIsBackSpace || bIsDelKey ? "" : String.valueOf( (char)theChar )) );

        // Split string into pieces
        String theStr0  = ( escapeSelectStart > 0 ? theStr.substring(0,escapeSelectStart) : "" );
        String theStr1  = ( (escapeSelectEnd < theStrLen) ? theStr.substring(escapeSelectEnd) : "" );

        // Reconstruct string with input and apply mask
        String newMaskedStr = applyMask( theStr0 + theChar_ + theStr1 );

        if ( bIsBackSpace || bIsDelKey )
            newMaskedStr = applyMask( theStr0 + theStr1 );

        //
        // Set text on backspace/delete or if it has changed
        //
        if ( bIsBackSpace || bIsDelKey || !theStr.equals(stripMask(newMaskedStr)) )
        {
            // Reached for every removal, and for typing only when the stripped text changed. A
            // rejected char, or one typed into a full field, changes nothing, so no text is set
            // and the key is still consumed.
            setText( newMaskedStr );

            if ( !bIsBackSpace && !bIsDelKey )
            {
                // Set to the display index of the typed char, which is its stripped index plus the
                // literals before it. For example, mask 99/-99 showing 1 with the cursor at 1:
                // typing 2 gives 12- with caret 1, and the loop moves caret to 2 across the '-',
                // so the cursor lands after it.
                caret = (bHasSelection ? escapeSelectStart : escapeSelectEnd) + numEscapes;

                // Inc over any escapes
                if ( caret < theStrLen && isEscape(caret+1) )
                    for ( int i = caret+1; i < theStrLen && isEscape(i++); )
                        caret++;
            }
            else
            {
                // One before the removal point, so select(1+caret) puts the cursor where the
                // removed char was. For example, backspace just after the '-' of 12-34 removes the
                // 2, giving 13-4 with the cursor after the 3.
                caret = escapeSelectStart - 1 + numEscapes;

                // When a literal precedes the removal point, caret steps back across the run of
                // literals.
                if ( bPrevEscape && caret > 0 && isEscape(caret) )
                    for ( int i = caret; i >= 0 && isEscape(i--); )
                        caret--;
            }

            // Force a select pos
            select( 1+caret, 1+caret );
        }

        return true;    // handled
    }

    //--------------------------------------------------
    // processKeyAction
    //--------------------------------------------------
    private void processKeyAction( int theAction )
    {
        // Changes only the caret field. keyDown passes the key on to super.keyDown afterwards.
        switch ( theAction )
        {
            case Event.HOME:
                caret = 0;
                break;

            case Event.END:
                caret = maskStripEscapesLen;
                break;

            case Event.LEFT:
                caret--;
                if ( caret < 0 )
                    caret = 0;
                break;

            case Event.RIGHT:
                caret++;
                if ( caret >= maskStripEscapesLen )
                    caret = maskStripEscapesLen;
                break;

            default:
                break;
        }

    }

    //--------------------------------------------------
    // keyDown
    //--------------------------------------------------
    public boolean keyDown( java.awt.Event event, int key )
    {
        // Tab (9), and Enter below, never reach processChar.
        if ( key == 9 )            // Ignores Tab
        {
            return super.keyDown( event, key );
        }

        switch ( event.id )
        {
            case Event.KEY_ACTION:
                processKeyAction( event.key );
                break;

            case Event.KEY_PRESS:
                // Every other KEY_PRESS, printable or not, goes to processChar, and its true
                // result is returned.
                if ( key != ENTER )
                    return processChar( key );
                break;

            default:
                break;
        }

        return super.keyDown( event, key );
    }


    //----------------------------------------------------------------------
    // Returns a preferred size for this object.
    //----------------------------------------------------------------------
    public java.awt.Dimension preferredSize()
    {
        // Width fits the string ABCDE rather than the column count, with 4 pixels added on each
        // axis. Without a font, a fixed 30 by 15 is used.
        java.awt.Font f = getFont();
        if ( f != null )
        {
            java.awt.FontMetrics fm = getFontMetrics(f);
            return new java.awt.Dimension(4 + fm.stringWidth("ABCDE"), 4 + fm.getHeight());
        }
        else
        {
            return new java.awt.Dimension( 30, 15 );
        }
    }

    //----------------------------------------------------------------------
    // Returns a minimum size for this object.
    //----------------------------------------------------------------------
    public java.awt.Dimension minimumSize()
    {
        // The minimum is the same as the preferred size.
        return preferredSize();
    }
}
