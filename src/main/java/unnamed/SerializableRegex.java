/*
 * Wraps a compiled java.util.regex.Pattern in a Serializable holder; toString returns the
 * pattern's source text.
 */
package unnamed;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class SerializableRegex implements Serializable {
   public final Pattern pattern;

   public SerializableRegex(String regex) {
      // A null regex throws NullPointerException here, and an invalid one makes Pattern.compile
      // throw.
      regex.getClass();
      Pattern compiled = Pattern.compile(regex);
      compiled.getClass();
      this.pattern = compiled;
   }

   @Override
   public final String toString() {
      String text = this.pattern.toString();
      text.getClass();
      return text;
   }
}
