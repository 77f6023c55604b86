/*
 * Memoizes ResourceLoader results by name in a process-wide map. Only non-empty lists are stored,
 * so an empty or failed load is retried on every call. loadFromContext skips the cache entirely.
 */
package app.config

import android.content.Context
import android.content.res.Resources
import resource.ResourceLoader
import resource.ResourceLoader.ResourceItem

object ResourceListCache{

    val cache = HashMap<String,  ArrayList<ResourceItem>>()

    fun loadCached(name:String, res: Resources): ArrayList<ResourceItem>{
        if(cache.containsKey(name)){
            val list = cache[name]
            if (list != null) {
                return list
            }
        }

        try {
            val list = ResourceLoader.load(name, res )
            if(list.size != 0) {
                cache[name] = list
            }
            return list
        }catch (e:Exception){
            e.printStackTrace()
        }
        // An exception is printed and replaced by a new empty list, which is never cached.
        return ArrayList()
    }

    fun loadFromContext(name:String, context: Context): ArrayList<ResourceItem> = ResourceLoader.load(name, context.resources )
}
