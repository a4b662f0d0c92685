/*
 * Reads an animated position from a JSON stream, either as one path value under "k" or as separate
 * numeric "x" and "y" components. parseSplit walks the object's keys through KEYS, hands "k" to
 * parse and "x"/"y" to ValueParsers, and adds a warning to the composition when a value was
 * skipped as an expression. parse accepts either an array of keyframes, each wrapped in a
 * PathKeyframe and then passed together to KeyframeUtils.linkKeyframes, or a single static point.
 */
package app.animation.parse

import android.graphics.PointF

import java.util.ArrayList

import app.animation.Composition
import app.animation.keyframe.PathKeyframe
import app.animation.model.AnimatedNumber
import app.animation.model.AnimatedPath
import app.animation.model.AnimatedValue
import app.animation.model.SplitPath
import app.animation.util.ScaleUtils
import app.animation.value.Keyframe
import app.json.JsonBase
import app.json.JsonReadException
import app.json.JsonStreamReader
import app.json.ValueParsers

object AnimatableValueParser {
  /**
   * Index order matters: selectName yields 0 for "k", 1 for "x" and 2 for "y", matching the when
   * branches in parseSplit.
   */
  @JvmField
  val KEYS = JsonBase.Options.of("k", "x", "y")

  @JvmStatic
  @Throws(JsonReadException::class)
  fun parseSplit(
    reader: JsonStreamReader,
    composition: Composition
  ): AnimatedValue {
    reader.beginObject()
    var pathValue: AnimatedPath? = null
    var yValue: AnimatedNumber? = null
    var hasExpressions = false
    var xValue: AnimatedNumber? = null

    // Loops until peek reports the end of the object; for an unknown key both its name and its
    // value are skipped so the reader stays aligned on the next key.
    while (reader.peek() != 4) {
      when (reader.selectName(KEYS)) {
        0 -> pathValue = parse(reader, composition)
        1 -> if (reader.peek() != 6) {
          xValue = ValueParsers.parseValue(reader, composition, true)
        } else {
          // Expression strings are skipped and reported as a warning below
          reader.skipValue()
          hasExpressions = true
        }
        2 -> if (reader.peek() != 6) {
          yValue = ValueParsers.parseValue(reader, composition, true)
        } else {
          reader.skipValue()
          hasExpressions = true
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (hasExpressions) composition.addWarning("Lottie doesn't support expressions.")
    // A "k" path takes precedence; SplitPath is built only when no "k" was read, and then either
    // of x or y may still be null.
    return pathValue ?: SplitPath(xValue, yValue)
  }

  @JvmStatic
  @Throws(JsonReadException::class)
  fun parse(reader: JsonStreamReader, composition: Composition): AnimatedPath {
    val keyframes = ArrayList<Keyframe<PointF>>()
    // An array token (peek 1) means a keyframe list; for each element, whether its token is 3 is
    // passed to KeyframeParser as isObject.
    if (reader.peek() == 1) {
      reader.beginArray()
      while (reader.hasNext()) {
        val isObject = reader.peek() == 3
        val keyframe = KeyframeParser.parse(reader, composition, ScaleUtils.scale(), kotlin.jvm.internal.TrimUtils.غﻝزث, isObject, false)
        keyframes.add(PathKeyframe(composition, keyframe))
      }
      reader.endArray()
      // Runs only after every keyframe has been collected, so it sees the complete list.
      KeyframeUtils.linkKeyframes(keyframes)
    } else keyframes.add(Keyframe(PointReader.read(reader, ScaleUtils.scale())))

    return AnimatedPath(keyframes)
  }
}
