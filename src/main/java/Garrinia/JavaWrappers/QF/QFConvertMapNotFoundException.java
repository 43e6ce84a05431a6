package Garrinia.JavaWrappers.QF;

/******************************************************
** CLASS DECLARATION:
**    QFConvertMapNotFoundException
**
** DESCRIPTION:
**    Garrinia/JavaWrappers/QF exceptions -- thrown when a required
**    convert map cannot be found.
**
******************************************************/

public class QFConvertMapNotFoundException extends Exception
{
    public QFConvertMapNotFoundException(String message) 
    {
	super( message );
    }
  
    public QFConvertMapNotFoundException() 
    {
    	super();
    }

}
