/*
 * Reads a GBK-encoded text file into a list with one entry per line, without line terminators. A
 * missing path, a directory or a read exception is only logged, and the method returns whatever
 * lines it has collected so far, possibly none, instead of throwing.
 */
package com.evmedor.seltalio.utils

import android.util.Log
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

object FileReaderUtils {
    var className= FileReaderUtils::class.java.name
    /**
     * 读取指定GBK编码的文件的内容
     * 文件按行 读取 String字符串 存到集合里返回
     */
    fun readLines(filePath: String): ArrayList<String> {
        val lines = ArrayList<String>() // 定义一个ArrayList字符串集合，按行存放文件内容返回
        try {
            val f = File(filePath)
            if (f.isFile && f.exists()) { // 判断文件是否存在
                val read = InputStreamReader(FileInputStream(f), "GBK")
                val bufferedReader = BufferedReader(read)
                while (true) {
                    // readLine returns null at the end of the stream, which ends the loop, so an
                    // empty file gives an empty list.
                    val s = bufferedReader.readLine() ?: break
                    lines.add(s) // 按行添加到集合中
                }
                bufferedReader.close()
                read.close()
            } else {
                Log.i(className, "找不到指定的文件")
            }
        } catch (e: Exception) {
            Log.i(className, "读取文件内容出错")
            e.printStackTrace()
        }
        return lines
    }
}
