/*
 * Holds one saved widget row: the widget id and the chosen sound position, both kept as strings as
 * the database columns store them, and parsed by callers when needed.
 */
package com.selrirel.textmessagetones;

public class DatabaseElement {
    
    //private variables
    String _widgetID;
    String _pozicija;
     
    // Empty constructor
    public DatabaseElement(){
         
    }
    // constructor
    public DatabaseElement( String widgetID,String pozicija){
        this._widgetID = widgetID;
        this._pozicija = pozicija;
        
    }
   
    // getting ID
    public String getwidgetID(){
        return this._widgetID;
    }
     
    // setting id
    public void setwidgetID(String id){
        this._widgetID = id;
    }
     
    // getting position
    public String getPozicija(){
        return this._pozicija;
    }
     
    // setting position
    public void setPozicija(String name){
        this._pozicija = name;
    }
    
      
}
