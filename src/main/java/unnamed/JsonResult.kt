/*
 * Parses a JSON response string and fills data by passing its "data" object and the target class
 * to JsonData.parse.
 */
package unnamed

import java.lang.reflect.InvocationTargetException
import org.json.JSONException
import org.json.JSONObject

class JsonResult<T : JsonData?> {
  var data: T? = null

  companion object {
    @Throws(
      IllegalAccessException::class,
      InstantiationException::class,
      NoSuchMethodException::class,
      InvocationTargetException::class,
      JSONException::class
    )
    fun <T : JsonData?> parseResponse(json: String?, clazz: Class<T>): JsonResult<T> {
      val jsonObject = JSONObject(json)
      val jsonResult = JsonResult<T>()
      jsonObject.optInt("code")
      jsonObject.optString("message")
      // optJSONObject returns null when "data" is missing or not an object, and that null is
      // passed on to JsonData.parse as is.
      val dataObj = jsonObject.optJSONObject("data")
      jsonResult.data = JsonData.parse(dataObj, clazz)

      return jsonResult
    }
  }
}
