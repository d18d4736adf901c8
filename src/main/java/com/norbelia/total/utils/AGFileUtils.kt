/*
 * Builds app-specific paths for the cache, log, crash, okhttp, data, image and video folders,
 * deletes and measures folders, formats byte counts, and reads or copies streams. Cache-side paths
 * start from TargetElevenFile.getCachePath. File-side paths start from getFileDir, which nests an
 * Android/data/<package>/files folder under TargetElevenFile.getFilesPath; getDataDir and
 * getVideoDir create their folder on demand. deleteOldLogFile prunes the log and crash folders.
 * clearAllCache and getTotalCacheSize walk the internal cache and, when external storage is
 * mounted, the external cache as well.
 */
package com.norbelia.total.utils

import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.os.StatFs

import com.norbelia.total.plat.plat11.TargetElevenFile

import java.io.BufferedReader
import java.io.Closeable
import java.io.File
import java.io.FileFilter
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

/**
 * 文件工具类
 */
object AGFileUtils {
    private const val TAG = "AGFileUtils"


    /**
     * 数据最大保存天数
     */
    private const val INVALID_TIME = 7L * 24 * 60 * 60 * 1000 // 7天前的log

    // 日志目录
    private const val LOG_DIR = "log"

    // 异常文件路径
    private const val CRASH_DIR = "crash"

    // 视频
    private const val CCVIDEO_DIR = "CCVideo"

    // 短视频
    private const val SHORT_VIDEO_DIR = "ShortVideo"

    // 数据库路径
    private const val DATA_DIR = "data"

    // okhttp 文件目录
    private const val OKHTTP = "okhttp"
    // 文件夹 image
    private const val IMAGE = "image"

    /**
     * 删除过期文件
     */
    private fun deleteOleFile(file: File) {
        // Only direct children are examined. An entry is selected when its last-modified time is
        // at or before now minus seven days, and the cutoff is recomputed for each entry.
        val listFiles =
            file.listFiles(FileFilter { pathname: File ->
                val lastModified =
                    pathname.lastModified()
                val time =
                    System.currentTimeMillis() - INVALID_TIME
                lastModified <= time
            })
        // listFiles gives null when the path is not a readable directory, and then nothing is
        // deleted. File.delete returns false for a non-empty directory, and that result is not
        // acted on.
        listFiles?.forEach {
            LL.d(TAG, "delete old file path=${it.absolutePath}")
            val result = it.delete()
            LL.d(TAG, "delete old file state=$result")
        }
    }

    /**
     * 获取自定义目录
     */
    private fun getCustomSelfDir(context: Context): String {
        // Appends Android/data/<packageName> to the files path, so for the package com.example the
        // result ends in /Android/data/com.example.
        return context.let { TargetElevenFile.getFilesPath(it) } + File.separator +
                "Android" + File.separator + "data" + File.separator +
                context.packageName
    }

    /**
     * 清除所有缓存
     *
     * @param context 上下文
     */
    fun clearAllCache(context: Context) {
        // Both clearing and getTotalCacheSize check MEDIA_MOUNTED before touching
        // externalCacheDir, so the two cover the same folders.
        deleteDir(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteDir(context.externalCacheDir)
        }
    }

    /**
     * 清除 okhttp 缓存 okhttp缓存 文件夹
     *
     * @param context 上下文
     */
    fun clearOkhttpCache(context: Context?) {
        // The okhttp folder itself is removed as well, not only emptied.
        deleteDir(File(getOkhttpDir(context)))
    }

    /**
     * 关闭流，关闭时的 IOException 只打印不抛出
     */
    fun close(closeable: Closeable?) {
        // A null argument is ignored, which lets finally blocks pass streams that were never
        // opened.
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

    }

    /**
     * 复制
     * @param context Context
     * @param uriString String
     * @param outputFile File
     */
    @Throws(IOException::class)
    fun copyUriFile(context: Context, uriString: String?, outputFile: File?) {
        // The raw string goes through Uri.parse, then the Uri overload does the copy and passes
        // any IOException on to the caller.
        copyUriFile(context, Uri.parse(uriString), outputFile)
    }

    /**
     * 删除文件夹和文件夹里面的文件
     * @param file
     */
    fun deleteDir(file: File?): Boolean {
        // The walk is depth-first: children are deleted before their parent because File.delete
        // cannot remove a non-empty directory. The first child that fails stops the walk and
        // returns false, leaving the remaining entries in place. A plain file skips the loop and
        // is deleted directly.
        if (file != null && file.isDirectory) {
            val children = file.list()
            if (children != null) {
                for (i in children.indices) {
                    val success: Boolean = deleteDir(File(file, children[i]))
                    if (!success) {
                        return false
                    }
                }
            }
        }
        return file!!.delete()
    }

    /**
     * 删除log日志
     *
     * @param context
     */
    fun deleteOldLogFile(context: Application) {
        // Applies the seven-day pruning to the log folder and then to the crash folder. Each path
        // is only checked for being non-empty; a folder that does not exist yields null from
        // listFiles, and nothing is deleted.
        getLogDir(context).apply {
            if (!isNullOrEmpty()) {
                deleteOleFile(File(this))
            }
        }
        getCrashDir(context).apply {
            if (!isNullOrEmpty()) {
                deleteOleFile(File(this))
            }
        }
    }

    /**
     *
     *将文件大小转换成方便阅读的大小，并附带大小单位
     *
     * @param length long 文件字节数
     * @param binaryMode boolean true 时 M 及以上的单位后追加 B
     * @return String 格式化后的大小字符串
     */
    fun formatBytes(length: Long, binaryMode: Boolean = false): String {
        // 当前单位对应的字节数
        var num: Long = 1
        // 进制基数
        val base: Long

        // 取文件的绝对值
        var value: Float = if (length < 0) (-length).toFloat() else length.toFloat()
        // 默认以B为大小单位
        var unit = " B"

        // Each step below divides by 1024 when the value exceeds 900, so 950 bytes becomes about
        // 0.93 KB instead of staying in bytes.
        base = 1024

        // KB
        if (value > 900) {
            // 除以进制基数
            value /= base
            // num tracks the byte size of the chosen unit and only exceeds 1024 from M upward. KB
            // values are therefore printed with no decimals: 950 bytes gives "1 KB".
            num *= base
            // 修改大小单位
            unit = " KB"
        }
        // MB
        if (value > 900) {
            value /= base
            num *= base
            // 修改大小单位
            unit = " M"
        }
        // GB
        if (value > 900) {
            value /= base
            num *= base
            // 修改大小单位
            unit = " G"
        }
        // TB
        if (value > 900) {
            value /= base
            num *= base
            // 修改大小单位
            unit = " T"
        }
        // PB
        if (value > 900) {
            value /= base
            num *= base
            // 修改大小单位
            unit = " P"
        }
        // 计算小数位数
        val format = if (num > 1024) {
            // 大于等于100则0位小数
            if (value >= 100) "%.0f" else "%.2f" // 2位小数
        } else {
            "%.0f" // 0位小数
        }

        // 单位为 M 及以上且 binaryMode 时追加 B
        if (num >= 1024 * 1024 && binaryMode) {
            unit += "B"
        }

        // 恢复负数的符号
        value = if (length < 0) -value else value
        // For 5,000,000,000 bytes the value passes through KB and M to 4.66 G. num is then above
        // 1024 and the value is under 100, so two decimals are used, giving "4.66 G", or "4.66 GB"
        // with binaryMode. The sign is restored only here, so -2048 gives "-2 KB".
        return String.format(format, value) + unit // 单位
    }

    /**
     * 获得缓存文件夹
     *
     * @param context 上下文
     * @return 缓存文件夹
     */
    fun getCacheDir(context: Context?): String? {
        return TargetElevenFile.getCachePath(context!!)
    }

    /**
     * 获得crash文件夹
     * @param context 上下文
     * @return crash文件夹
     */
    fun getCrashDir(context: Context?): String {
        // getLogDir, getCrashDir and getOkhttpDir append one subfolder name to the cache path by
        // string concatenation and do not create the folder.
        return getCacheDir(context) + File.separator + CRASH_DIR
    }

    /**
     * 获取数据库目录
     * @param context 上下文
     * @return 数据库目录
     */
    fun getDataDir(context: Context): File {
        val path = getFileDir(context) + File.separator + DATA_DIR
        val file = File(path)
        // mkdirs also creates any missing parent folders of data.
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    /**
     * 获得file文件夹
     *
     * @param context 上下文
     * @return file 文件夹
     */
    fun getFileDir(context: Context): String? {
        val filesPath = TargetElevenFile.getFilesPath(context)
        // A null or empty files path is returned unchanged, without building the custom folder.
        if (filesPath.isNullOrEmpty()) {
            return filesPath
        }
        val customSelfDir = getCustomSelfDir(context)
        if (!customSelfDir.isNullOrEmpty()) {
            // The result is <files path>/Android/data/<package>/files, created if missing and
            // returned as an absolute path.
            val file = File(customSelfDir + File.separator + "files")
            if (!file.exists()) {
                file.mkdirs()
            }
            return file.absolutePath
        }
        return null
    }

    /**
     * 获取文件夹大小
     *
     * @param file File实例
     * @return long 大小
     */
    fun getFolderSize(file: File?): Long {

        var size: Long = 0

        try {
            // Sizes are summed recursively over subfolders. Any exception, such as iterating a
            // null listing, is caught, and the total gathered so far is returned.
            val fileList = file!!.listFiles()
            for (child in fileList) {
                // 如果下面还有文件
                size = if (child.isDirectory) {
                    size + getFolderSize(child)
                } else {
                    size + child.length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    /**
     * 获取图片文件夹
     *
     * @param context 上下文
     * @return image 文件夹
     */
    fun getImageDir(context: Context): String {
        // This only composes the path; unlike getDataDir, the image folder is not created here.
        return getFileDir(context) + File.separator + IMAGE
    }


    /**
     * 获得log文件夹
     *
     * @param context 上下文
     * @return log文件夹
     */
    fun getLogDir(context: Context?): String {
        return getCacheDir(context) + File.separator + LOG_DIR
    }

    /**
     * 获得 oKHttp缓存文件夹
     *
     * @param context 上下文
     * @return okhttp cache 文件夹
     */
    fun getOkhttpDir(context: Context?): String {
        return getCacheDir(context) + File.separator + OKHTTP
    }

    /**
     * 获取存储空间
     * @param context 上下文
     * @return long[0] 总空间，long[1] 可用空间 以字节为单位
     */
    fun getStorageSpace(context: Context?): LongArray {
        // Returns [total, available] in bytes, or two zeros when external storage is not mounted
        // or StatFs cannot be built for the files path.
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            return longArrayOf(0, 0)
        }

        var statFs: StatFs? = null
        val file = TargetElevenFile.getFilesPath(context!!)

        try {
            statFs = StatFs(file)
        } catch (e: Exception) {
        }

        if (statFs != null) {
            // The block counts are Int and are widened to Long before multiplying by blockSize, so
            // large volumes do not overflow. For example, 1,000,000 blocks of 4096 bytes give
            // 4,096,000,000, which is above the Int maximum.
            val availableBytes = statFs.availableBlocks.toLong() * statFs.blockSize
            val totalBytes = statFs.blockCount.toLong() * statFs.blockSize
            return longArrayOf(totalBytes, availableBytes)
        }
        return longArrayOf(0, 0)
    }

    /**
     * 获取缓存大小
     *
     * @param context 上下文
     * @return 所有缓存大小
     */
    fun getTotalCacheSize(context: Context): String {
        var cacheSize = getFolderSize(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            cacheSize += getFolderSize(context.externalCacheDir)
        }
        // binaryMode is true here, so 2,000,000 bytes reads "1.91 MB" rather than "1.91 M".
        return formatBytes(cacheSize, true)
    }

    /**
     * 保存视频
     *
     * @param context
     * @param uid
     */
    fun getVideoDir(context: Context, uid: String): File {
        val path =
            getFileDir(context) + File.separator + CCVIDEO_DIR + File.separator + uid
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    /**
     * 读取assets下的文件信息
     * @param context Context
     * @param fileName String
     * @param charset String
     * @return String
     */
    fun readLocalFile2Text(
        context: Context,
        fileName: String,
        charset: String = "UTF-8"
    ): String {
        // The asset stream is handed to readTextFile, which closes it through its readers after
        // reading.
        val inputStream = context.assets.open(fileName)
        return readTextFile(inputStream, charset)
    }

    /**
     * 读文本
     * @param fileInputStream InputStream
     * @param charset String
     * @return String
     */
    fun readTextFile(
        fileInputStream: InputStream,
        charset: String = "UTF-8"
    ): String {
        val inputStreamReader = InputStreamReader(fileInputStream, charset)
        val bufferedReader = BufferedReader(inputStreamReader)
        val sb = StringBuilder()
        // Lines are appended without separators, so the text "a\nb" comes back as "ab".
        var line: String? = bufferedReader.readLine()
        while (line != null) {
            sb.append(line)
            line = bufferedReader.readLine()
        }
        inputStreamReader.close()
        bufferedReader.close()
        return sb.toString()
    }

    /**
     * 复制
     * @param context Context
     * @param uri Uri
     * @param outputFile File
     */
    @Throws(IOException::class)
    fun copyUriFile(context: Context, uri: Uri?, outputFile: File?) {
        var inputStream: InputStream? = null
        var out: FileOutputStream? = null
        try {
            val contentResolver: ContentResolver = context.contentResolver
            inputStream = contentResolver.openInputStream(uri!!)
            out = FileOutputStream(outputFile)
            // Copies in 128 KB chunks (131,072 bytes), writing only the number of bytes each read
            // returned.
            val buffer = ByteArray(128 * 1024)
            var length = -1
            while (inputStream!!.read(buffer).also { length = it } != -1) {
                out.write(buffer, 0, length)
            }
            out.flush()
        } finally {
            // Both streams are closed even when opening or copying throws, and the exception still
            // reaches the caller.
            close(inputStream)
            close(out)
        }
    }

}
