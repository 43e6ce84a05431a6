/*
 * Pairs an integer index with a Date, both set together at construction.
 */
package Garrinia.KnowledgeServer.Client;

import java.util.Date;

public class DateData {
    Date dateData;
    int index;

    public DateData(int lIndex, Date lDateData) {   
        index = lIndex;
        dateData = lDateData;
        } // end in DateData()
}
