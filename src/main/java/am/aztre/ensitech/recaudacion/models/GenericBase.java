/*
 * Base for catalog entries that subclasses describe through getUUID, getKey and toString. Its
 * static helpers return the first entry in a list that matches a description, key or id, or null
 * when none matches.
 */
package am.aztre.ensitech.recaudacion.models;

import java.util.ArrayList;
import java.util.List;

public class GenericBase {

  public Integer getUUID() {return 0;}
  public String getKey() {return "";}


  public String toString (){
    return "";
  }

  /**
   * Collects every match, then returns the earliest one in list order, so matches after the first
   * are ignored; an empty list gives null.
   */
  public static GenericBase findByDescription(String key, List<GenericBase> list) {
    List<GenericBase> filtered = new ArrayList<>();

    for (GenericBase data: list) {
      if (data.toString().equals(key)) {
        filtered.add(data);
      }
    }

    return filtered.size() > 0 ? filtered.get(0) : null;
  }

  public static GenericBase findByKey(String key, List<GenericBase> list) {
    List<GenericBase> filtered = new ArrayList<>();

    for (GenericBase data: list) {
      if (data.getKey().equals(key)) {
        filtered.add(data);
      }
    }

    return filtered.size() > 0 ? filtered.get(0) : null;
  }

  /**
   * Compares with Integer.equals, so ids match by value, and a null key matches nothing.
   */
  public static GenericBase findByID(Integer key, List<GenericBase> list) {
    List<GenericBase> filtered = new ArrayList<>();

    for (GenericBase data: list) {
      if (data.getUUID().equals(key)) {
        filtered.add(data);
      }
    }

    return filtered.size() > 0 ? filtered.get(0) : null;
  }
}
