/*
 * Gson type token that keeps the generic type HashMap<String, Any> visible at runtime despite
 * erasure.
 */
package app.media

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class StringMapTypeToken : TypeToken<HashMap<String, Any>>()
