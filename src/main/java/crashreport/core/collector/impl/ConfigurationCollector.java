/*
 * Renders the app's current Configuration as "name=value" lines for the crash report. It reflects
 * over Configuration's public static final fields and groups them into name-prefix tables that map
 * an int value to a constant name. It then prints each public instance field, turning int values
 * into those names or into '+'-joined flag names where a table applies. collect adds the text
 * under a fixed key only when the dump produced something.
 */
package crashreport.core.collector.impl;

import crashreport.core.collector.Collector;
import sdk.crash.report.CrashReport2;
import android.content.Context;
import android.content.res.Configuration;
import android.util.SparseArray;
import app.ads.text.base.StringTable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class ConfigurationCollector extends Collector
{
  public Context context;

  public ConfigurationCollector(Context context)
  {
    this.context = context;
  }

  static
  {
    // The result is discarded.
    StringTable.get("");
  }

  /**
   * The checks run in this order: two field names return the raw int, two are decoded as flag sets
   * from named tables, and any other field is matched against the table named after it. Without a
   * table or a matching name, it falls back to the raw int.
   */
  public static Object resolveValue(Map<String, SparseArray<String>> constantMaps, Configuration configuration, Field f)throws IllegalAccessException
  {
    String name = f.getName();

    if (name.equals(StringTable.get("")) || name.equals(StringTable.get("")))
    {
      return f.getInt(configuration);
    }

    if (name.equals(StringTable.get("")))
    {
      // If the named table is absent, flagNames gets null and throws. dump's outer
      // RuntimeException catch then makes the whole dump return null.
      return flagNames(constantMaps.get(StringTable.get("")), f.getInt(configuration));
    }

    if (name.equals(StringTable.get("")))
    {
      return flagNames(constantMaps.get(StringTable.get("")), f.getInt(configuration));
    }

    // The table key is derived from the field name, so a field "orientation" looks up
    // "ORIENTATION_".
    SparseArray<String> map = constantMaps.get(name.toUpperCase() + '_');
    if (map == null)
    {
      return f.getInt(configuration);
    }

    // SparseArray.get returns null for a value with no entry, which leads to the raw-int fallback
    // below.
    Object found = map.get(f.getInt(configuration));
    if (found == null)
    {
      return f.getInt(configuration);
    }

    return found;
  }

  // Joins with '+' the names of the flags that are set in value.
  public static String flagNames(SparseArray<String> idMap, int value)
  {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < idMap.size(); ++i)
    {
      int id = idMap.keyAt(i);
      String name = idMap.get(id);
      if (name.endsWith(StringTable.get("")))
      {
        if ((id & value) > 0)
        {
          // A '+' goes only between names, so one flag yields just its name and no flags yield "".
          if (sb.length() > 0)
          {
            sb.append('+');
          }

          sb.append(idMap.get(id & value));
        }
      }
    }

    return sb.toString();
  }

  // Groups the static final constants of Configuration by name prefix, keyed by their value.
  public static Map<String, SparseArray<String>> buildConstantMaps()
  {
    Map<String, SparseArray<String>> maps = new HashMap<String, SparseArray<String>>();
    SparseArray<String> firstPrefixNames = new SparseArray<String>();
    SparseArray<String> secondPrefixNames = new SparseArray<String>();
    SparseArray<String> thirdPrefixNames = new SparseArray<String>();
    SparseArray<String> fourthPrefixNames = new SparseArray<String>();
    SparseArray<String> fifthPrefixNames = new SparseArray<String>();
    SparseArray<String> sixthPrefixNames = new SparseArray<String>();
    SparseArray<String> seventhPrefixNames = new SparseArray<String>();
    SparseArray<String> eighthPrefixNames = new SparseArray<String>();
    SparseArray<String> ninthPrefixNames = new SparseArray<String>();

    // getFields returns only public fields, including inherited ones.
    for (Field f : Configuration.class.getFields())
    {
      if (Modifier.isStatic(f.getModifiers()) && Modifier.isFinal(f.getModifiers()))
      {
        String name = f.getName();

        try
        {
          // In this else-if chain each constant goes into the first table whose prefix matches.
          // The order matters when one prefix is itself the start of another.
          if (name.startsWith(StringTable.get("")))
          {
            // When two constants share a value, SparseArray.put keeps the one that comes later.
            firstPrefixNames.put(f.getInt(null), name);
          }
          else if (name.startsWith(StringTable.get("")))
          {
            secondPrefixNames.put(f.getInt(null), name);
          }
          else if (name.startsWith(StringTable.get("")))
          {
            thirdPrefixNames.put(f.getInt(null), name);
          }
          else if (name.startsWith(StringTable.get("")))
          {
            fourthPrefixNames.put(f.getInt(null), name);
          }
          else if (name.startsWith(StringTable.get("")))
          {
            fifthPrefixNames.put(f.getInt(null), name);
          }
          else if (name.startsWith(StringTable.get("")))
          {
            sixthPrefixNames.put(f.getInt(null), name);
          }
          else if (name.startsWith(StringTable.get("")))
          {
            seventhPrefixNames.put(f.getInt(null), name);
          }
          else if (name.startsWith(StringTable.get("")))
          {
            eighthPrefixNames.put(f.getInt(null), name);
          }
          else if (name.startsWith(StringTable.get("")))
          {
            ninthPrefixNames.put(f.getInt(null), name);
          }
        }
        catch (IllegalArgumentException e)
        {
          // ignore
        }
        catch (IllegalAccessException e)
        {
          // ignore
        }
      }
    }

    // These keys are what resolveValue passes to constantMaps.get; a field name that maps to no
    // key here gets its raw int.
    maps.put(StringTable.get(""), firstPrefixNames);
    maps.put(StringTable.get(""), secondPrefixNames);
    maps.put(StringTable.get(""), thirdPrefixNames);
    maps.put(StringTable.get(""), fourthPrefixNames);
    maps.put(StringTable.get(""), fifthPrefixNames);
    maps.put(StringTable.get(""), sixthPrefixNames);
    maps.put(StringTable.get(""), seventhPrefixNames);
    maps.put(StringTable.get(""), eighthPrefixNames);
    maps.put(StringTable.get(""), ninthPrefixNames);

    return maps;
  }

  public final String dump(Context context)
  {
    try
    {
      Configuration c = context.getResources().getConfiguration();
      StringBuffer result = new StringBuffer();
      Map<String, SparseArray<String>> constantMaps = buildConstantMaps();

      for (Field f : c.getClass().getFields())
      {
        try
        {
          // Static fields are skipped here because they are the constants used for lookup, not the
          // device's state.
          if (!Modifier.isStatic(f.getModifiers()))
          {
            String name = f.getName();
            // Int fields go through the constant lookup; other types are printed through toString,
            // and only when they are non-null.
            if (f.getType().equals(int.class))
            {
              result.append(name).append('=').append(resolveValue(constantMaps, c, f)).append('\n');
            }
            else if (f.get(c) != null)
            {
              result.append(name).append('=').append(f.get(c)).append('\n');
            }
          }
        }
        catch (IllegalArgumentException e)
        {
          // ignore
        }
        catch (IllegalAccessException e)
        {
          // ignore
        }
      }

      // An empty result becomes null, so collect adds nothing.
      if (result.length() > 0)
      {
        return result.toString();
      }
    }
    catch (RuntimeException ignored) {}

    return null;
  }

  @Override
  public void collect(CrashReport2 report, Thread thread, Throwable exception)
  {
    String configuration = dump(context);
    if (configuration != null)
    {
      report.getWriter().add(StringTable.get(""), configuration);
    }
  }
}
