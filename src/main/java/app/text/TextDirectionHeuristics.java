package app.text;

import android.view.View;

import java.nio.CharBuffer;
import java.util.Locale;

/**
 * Some objects that implement TextDirectionHeuristic.  The field names are a convenience to represent
 * the various common cases, and the algorithms are exposed in case they are useful to other
 * algorithms.
 */
public final class TextDirectionHeuristics {

  /**
   * Always decides that the direction is left to right.
   */
  public static final TextDirectionHeuristic LTR =
      new ConstantHeuristic(null, false);

  /**
   * Always decides that the direction is right to left.
   */
  public static final TextDirectionHeuristic RTL =
      new ConstantHeuristic(null, true);

  /**
   * Determines the direction based on the default strength of the first strong directional
   * character, including bidi format chars, or LTR if none found.
   */
  public static final TextDirectionHeuristic FIRST_STRONG_LTR =
      new ConstantHeuristic(FirstStrongScanner.INSTANCE, false);

  /**
   * Determines the direction based on the default strength of the first strong directional
   * character, including bidi format chars, or RTL if none found.
   */
  public static final TextDirectionHeuristic FIRST_STRONG_RTL =
      new ConstantHeuristic(FirstStrongScanner.INSTANCE, true);

  /**
   * RTL if any strong RTL character is found, otherwise LTR if any strong LTR character is found,
   * otherwise LTR.
   */
  public static final TextDirectionHeuristic ANY_STRONG_LTR =
      new ConstantHeuristic(FirstStrongHeuristic.INSTANCE_RTL, false);

  /**
   * Determines the direction of the text based on the default locale.
   */
  public static final TextDirectionHeuristic LOCALE =
      LocaleHeuristic.INSTANCE;

  /** Used by heuristics to determine the direction of a run of text. */
  public interface TextDirectionAlgorithm {
    /**
     * Returns the {@link TextDirectionHeuristics#STATE_LTR}, {@link TextDirectionHeuristics#STATE_RTL}, or
     * {@link TextDirectionHeuristics#STATE_UNKNOWN} if the default direction should be used.
     */
    int determineDirection(CharSequence text, int start, int count);
  }

  /**
   * Shared base: checks the range, then returns the fixed default when no algorithm is set, or
   * asks the algorithm and falls back to the default when the result is unknown.
   */
  public abstract static class BaseHeuristic implements TextDirectionHeuristic {

    public final TextDirectionAlgorithm algorithm;

    public BaseHeuristic(TextDirectionAlgorithm algorithm) {
      this.algorithm = algorithm;
    }

    /** Subclass implements this to tell the super what to return by default. */
    public abstract boolean defaultIsRtl();

    @Override
    public boolean isRtl(char[] array, int start, int count) {
      // The array is wrapped as a CharSequence so both overloads share one range check and one
      // scan.
      return isRtl(CharBuffer.wrap(array), start, count);
    }

    @Override
    public boolean isRtl(CharSequence cs, int start, int count) {
      // Rejects null text and any negative or out-of-bounds range. Writing it as length minus
      // count avoids overflow in start plus count; with length 5 and count 3, start may be 0 to 2.
      if (cs == null || start < 0 || count < 0
          || cs.length() - count < start) {
        throw new IllegalArgumentException();
      }
      // With a null algorithm, as in LTR, RTL and LOCALE, the text is checked but never scanned.
      if (algorithm == null) {
        return defaultIsRtl();
      }
      return isRtlByAlgorithm(cs, start, count);
    }

    public final boolean isRtlByAlgorithm(CharSequence text, int start, int count) {
      int result = algorithm.determineDirection(text, start, count);

      if (result == STATE_RTL) {
        return true;
      } else if (result == STATE_LTR) {
        return false;
      } else {
        // STATE_UNKNOWN, or any other value, falls back to the default.
        return defaultIsRtl();
      }
    }
  }

  /**
   * Heuristic whose default direction is fixed when it is constructed.
   */
  public static class ConstantHeuristic extends BaseHeuristic {
    public final boolean rtl;

    public ConstantHeuristic(TextDirectionAlgorithm algorithm, boolean rtl) {
      super(algorithm);
      this.rtl = rtl;
    }

    @Override
    public boolean defaultIsRtl() {
      return rtl;
    }
  }

  /**
   * Returns the looked-for direction as soon as a strong character of it is found; if only strong
   * characters of the other direction are found, returns that direction.
   */
  public static class FirstStrongHeuristic implements TextDirectionAlgorithm {
    public final boolean lookForRtl;

    public static final FirstStrongHeuristic INSTANCE_RTL = new FirstStrongHeuristic(true);
    public static final FirstStrongHeuristic INSTANCE_LTR = new FirstStrongHeuristic(false);

    public FirstStrongHeuristic(boolean lookForRtl) {
      this.lookForRtl = lookForRtl;
    }

    /**
     * An empty range gives STATE_UNKNOWN. A strong character of the looked-for direction returns
     * at once; otherwise any strong character of the other direction becomes the result once the
     * whole range has been scanned.
     */
    @Override
    public int determineDirection(CharSequence text, int start, int count) {
      boolean foundCharacter = false;
      for (int i = start, e = start + count; i < e; ++i) {
        // Only strong characters count here; embedding and override format characters map to
        // unknown and are skipped.
        switch (toStrongDirection(Character.getDirectionality(text.charAt(i)))) {
        case STATE_RTL:
          if (lookForRtl) {
            return STATE_RTL;
          }
          foundCharacter = true;
          break;
        case STATE_LTR:
          if (!lookForRtl) {
            return STATE_LTR;
          }
          foundCharacter = true;
          break;
        }
      }
      if (foundCharacter) {
        return lookForRtl ? STATE_LTR : STATE_RTL;
      }
      return STATE_UNKNOWN;
    }
  }

  /**
   * Returns the direction of the first character that maps to one, counting embedding and override
   * format characters; later characters are not read.
   */
  public static class FirstStrongScanner implements TextDirectionAlgorithm {
    public static final FirstStrongScanner INSTANCE = new FirstStrongScanner();
    @Override
    public int determineDirection(CharSequence text, int start, int count) {
      int result = STATE_UNKNOWN;
      for (int i = start, e = start + count; i < e && result == STATE_UNKNOWN; ++i) {
        result = toNeutralDirection(Character.getDirectionality(text.charAt(i)));
      }
      return result;
    }
  }

  public static class LocaleHeuristic extends BaseHeuristic {
    public static final LocaleHeuristic INSTANCE = new LocaleHeuristic();

    public LocaleHeuristic() {
      super(null);
    }

    @Override
    public boolean defaultIsRtl() {
      // The default locale is read on every call, so a change to it applies to the next check.
      return TextLayoutUtils.getLayoutDirectionFromLocale(Locale.getDefault()) ==
          View.LAYOUT_DIRECTION_RTL;
    }
  }

  /** Directionality values. */
  public static final int STATE_LTR = 1;
  /**
   * RTL is 0 and LTR is 1; isRtlByAlgorithm treats any other value as unknown.
   */
  public static final int STATE_RTL = 0;
  public static final int STATE_UNKNOWN = 2;

  /**
   * Maps a character directionality to a direction state; only strong LTR and RTL characters
   * give a direction.
   */
  public static int toStrongDirection(int dir) {
    switch (dir) {
    case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
      return STATE_RTL;
    case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
      return STATE_LTR;
    default:
      // character at index is weak or neutral
      return STATE_UNKNOWN;
    }
  }

  /**
   * Like toStrongDirection, but also maps the explicit embedding and override format characters to
   * their direction.
   */
  public static int toNeutralDirection(int dir) {
    switch (dir) {
    case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
      return STATE_RTL;
    case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
      return STATE_LTR;
    default:
      return STATE_UNKNOWN;
    }
  }


}
