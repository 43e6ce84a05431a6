package Garrinia.JavaWrappers.QF;

/******************************************************
** CLASS DECLARATION:
**    QFIndexNotFoundException
**
** DESCRIPTION:
**    Garrinia/JavaWrappers/QF exceptions -- thrown when the required index cannot be found.
**
******************************************************/

public class QFIndexNotFoundException extends Exception
{
    public QFIndexNotFoundException(String message) 
    {
	super( message );
    }
  
    public QFIndexNotFoundException() 
    {
    	super();
    }

}
