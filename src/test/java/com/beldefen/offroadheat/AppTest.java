/*
 * Checks that hand-written Android sources agree with the generated BuildConfig and R classes by
 * plain substring matching, so attribute quoting and spelling in the XML must match exactly.
 */
package com.beldefen.offroadheat;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class AppTest {
  private static String read(String path) throws Exception {
    // Paths resolve against the working directory, so the tests must run from the module root.
    return Files.readString(Path.of("src/main", path));
  }

  @Test
  public void manifestMatchesBuildConfig() throws Exception {
    String manifest = read("AndroidManifest.xml");
    assertTrue(manifest.contains("package=\"" + BuildConfig.APPLICATION_ID + "\""));
    assertTrue(manifest.contains("versionCode=\"" + BuildConfig.VERSION_CODE + "\""));
    assertTrue(manifest.contains("versionName=\"" + BuildConfig.VERSION_NAME + "\""));
  }

  @Test
  public void everyResourceOfRExists() throws Exception {
    // Dots become underscores to match R field names, and id items are rewritten to the "<id
    // name=" form.
    String values = read("res/values/values.xml")
        .replace('.', '_').replace("item type=\"id\"", "id");
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        String kind = type.getSimpleName(), name = field.getName();
        // Mipmap entries are checked as PNG files, not values entries.
        assertTrue(kind + "/" + name, kind.equals("mipmap")
            ? Files.exists(Path.of("src/main/res/mipmap", name + ".png"))
            : values.contains("<" + kind + " name=\"" + name + "\""));
      }
    }
  }
}
