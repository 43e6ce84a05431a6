package com.welmeno.jct;

/**
 * Base for typed events; the concrete class decides which listener receives it by way of deliver.
 */
public abstract class JctEvent
{
	private Object ivSource;
	private String ivDescription;
	private Object ivTopic;
	private int ivType;

	public JctEvent(Object source)
	{
		ivSource = source;
	}//end Event constructor



	//Delivers this event to the given listener; each event subclass
	//decides which listener method gets called
	public abstract void deliver(JctListener listener);

	//Get the source
	public Object getSource()
	{
		return ivSource;
	}//end getSource

	//Get the description
	public String getDescription()
	{ 	return ivDescription;}

	//get the subtype
	public int getSubType()
	{       return ivType;}


	//the topic.  Please note that the topic could be just about anything...
	public Object getTopic()
	{       return ivTopic;}

	//lets subclasses set the event info
	protected void setInfo(int subType, String description, Object topic)
	{
		this.ivDescription = description;
		this.ivTopic = topic;
		this.ivType = subType;

	}//end setInfo

	//This routine provides an override for debugging of JCT events
	public String toString()
	{
		String returnVal = "";

		returnVal = "JctEvent from=" + ivSource + " subType=" + ivType + " Desc=" + ivDescription +
			" Topic:" + ivTopic;

		return returnVal;
	}



	//package-level access to set the event info
	void setTheInfo(int subType, String description, Object topic)
	{
		this.ivDescription = description;
		this.ivTopic = topic;
		this.ivType = subType;
	}//end setTheInfo
}//end JctEvent
