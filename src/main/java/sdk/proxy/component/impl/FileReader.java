/*
 * Reads a text file from the app's assets, or from any stream, into one string using the platform
 * default charset.
 */
package sdk.proxy.component.impl;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileReader {

  public static String readFileFromAsset(Context context, String filePath) {
    try {
      InputStream inputStream = context.getAssets().open(filePath);
      String res = readFileFromInputStream(inputStream);
      inputStream.close();
      return res;
    } catch (IOException e) {
      e.printStackTrace();
    }
    // Reached when the asset cannot be opened or closed.
    return null;
  }

  public static String readFileFromInputStream(InputStream inputStream) {
    InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
    BufferedReader reader = new BufferedReader(inputStreamReader);
    StringBuilder result = new StringBuilder();
    String line;
    try {
      // Lines are appended without their separators, so "a\nb" comes back as "ab".
      while ((line = reader.readLine()) != null) {
        result.append(line);
      }
    } catch (IOException e) {
      // A read error returns null, and the finally block still closes both readers while ignoring
      // close errors.
      return null;
    } finally {
      try {
        reader.close();
      } catch (IOException e) {
      }
      try {
        inputStreamReader.close();
      } catch (IOException e) {
      }
    }
    return result.toString();
  }
}
