package Garrinia.JavaWrappers.QF;

/******************************************************
** CLASS DECLARATION:
**    QFMemoryAllocationException
**
** DESCRIPTION:
**    Garrinia/JavaWrappers/QF exceptions -- thrown when insufficient memory is available.
**
******************************************************/

public class QFMemoryAllocationException extends Exception
{
    public QFMemoryAllocationException(String message) 
    {
	super( message );
    }
  
    public QFMemoryAllocationException() 
    {
    	super();
    }

}
