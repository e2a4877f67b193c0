/*
 * Static helpers over java.io.File for creating, copying, moving, renaming, deleting, listing,
 * reading and writing files and directories, all taking plain path strings. Most failures are
 * reported by returning false, null or an empty array after printing the stack trace, instead of
 * throwing; copy can still throw from closing its streams. create is the common first step of copy
 * and both write overloads, so parent directories exist before any stream is opened.
 * listFiles(root, regex) is reused by the classpath listing, by listFilesOnlyName and by the regex
 * deleteFiles, while merge chains readFile into write(String[]). The only instance state is a
 * directory string kept by the constructors and accessors.
 */
package com.neusoft.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;

public class FileUtils {
    /**
     * Platform file separator read from the system property; checkDir and check split and rewrite
     * paths with it, so it is a backslash on Windows and a forward slash on Unix.
     */
    public static final String separator = System.getProperty("file.separator");
    /**
     * Set by the one-argument constructor or setDirectory and returned by getDirectory; no static
     * method reads this field.
     */
    private String directory = null;
    private static final String PACKAGESP = "../";

    /**
     * 创建目录
     */
    public static boolean createDir(String path) {
        // Returns true when the path already exists, even if it is a regular file rather than a
        // directory; otherwise it returns the mkdirs result, which also creates every missing
        // ancestor.
        File filepath = new File(path);
        if (!filepath.exists())
            return filepath.mkdirs();
        else
            return true;
    }

    /**
     * 创建文件.name 是文件的名字<br>
     * name不要带路径信息。如果带了，也只是取最后的文件名，然后建立到相应的目录下
     */
    public static boolean create(String name) {
        File f = new File(name);
        if (f.exists()) { // 文件已存在，直接返回
            return true;
        }
        String filename = StringUtils.substringAfterLast(name, File.separator);
        // When name holds no platform separator, substringBeforeLast returns the whole string, so
        // the equality test below detects that and retries with '/'; on Windows "logs/a.txt" thus
        // yields "logs".
        String path = StringUtils.substringBeforeLast(name, File.separator);
        if (path.equals(name)) {
            path = StringUtils.substringBeforeLast(name, "/");
        }
        // Parent directories must exist before createNewFile, which does not create them. A bare
        // file name has no directory part to create.
        if (!path.equals(name))
            createDir(path);
        File file = new File(name);
        try {
            // The boolean from createNewFile is not checked, so a true result here means only that
            // no IOException was thrown.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 移动文件.如果文件移动到另一个目录下，且目录不存的话，会自动创建。
     */
    public static boolean move(String input, String output) {
        File inputFile = new File(input);
        File outputFile = new File(output);
        if (!inputFile.exists()) { // 要移动的文件不存在,直接返回false
            return false;
        }
        // getAbsoluteFile is taken first so a bare name such as "b.txt" gets the working directory
        // as its parent; getParent on the relative File would return null.
        String outputDir = outputFile.getAbsoluteFile().getParent();
        createDir(outputDir);
        // renameTo reports failure with false instead of an exception, for example when the target
        // lies on another file system.
        return inputFile.renameTo(outputFile);
    }

    /**
     * 复制文件. 源文件不存在或目标文件已存在时返回false
     */
    public static boolean copy(String input, String output) throws IOException {
        File fromFile = new File(input);
        if (!fromFile.exists()) {// 要复制的文件不存在
            return false;
        }
        File toFile = new File(output);
        // An existing target is refused, so copy never overwrites a file.
        if (toFile.exists()) { // 目标文件已经存在
            return false;
        }

        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            // create builds the missing parent directories of output; FileOutputStream does not
            // create them and would fail without this step.
            create(output);
            fis = new FileInputStream(fromFile);
            fos = new FileOutputStream(toFile);
            byte[] buf = new byte[4096];
            int bytesRead;
            // read returns -1 at end of stream and may fill only part of the buffer, so exactly
            // bytesRead bytes are written each pass.
            while ((bytesRead = fis.read(buf)) != -1) {
                fos.write(buf, 0, bytesRead);
            }
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closing happens in finally, output stream before input stream; an IOException from
            // close escapes through the declared throws clause.
            if (fos != null)
                fos.close();
            if (fis != null)
                fis.close();
        }
        return true;

    }

    /**
     * delete file
     */
    public static boolean delete(String name) {
        File file = new File(name);
        if (file.exists()) { // 文件 已经存在，直接删除
            // File.delete removes a file or an empty directory only; a path that is already absent
            // counts as success.
            return file.delete();
        }
        return true;
    }

    /**
     * 递归删除目录.
     * 
     * @param directoryPath
     *            String. 要删除的目录的路径
     * @return boolean. 如果目录被顺利删除则返回true
     */
    public static boolean recursiveRemoveDir(String directoryPath) {
        File directory = new File(directoryPath);
        if (!directory.exists()) // 要删除的文件不存在则直接返回true
            return true;
        // Children are removed first, depth-first, so the directory is empty by the time it is
        // deleted below; child results are ignored and the return value reflects only whether this
        // directory itself went away.
        String[] filelist = directory.list();
        File tmpFile = null;
        for (int i = 0, n = filelist.length; i < n; i++) { // 递找要删除的文件或目录
            tmpFile = new File(directory.getAbsolutePath(), filelist[i]);
            if (tmpFile.isDirectory()) {
                recursiveRemoveDir(tmpFile.getPath()); // 递归删除目录
            } else if (tmpFile.isFile()) {
                tmpFile.delete(); // 删除文件
            }
        }
        return directory.delete(); // 删除已清空的目录
    }

    /**
     * list classpath根目录下(不包含目录.)所有满足正则表达式的文件。
     * @param regex 
     *            正则表达式
     * @return String[] 返回满足正则匹配的文件路径数组
     * @return String[0] 没有满足正则表达式的文件则返回new String[0].
     */
    public static String[] listFiles(String regex) {
        //获取classpath 的根路径
        String classPath = getClassRootPath(FileUtils.class, "FileUtils.class");
        // Only entries directly in the classpath root are matched; files inside package
        // directories are not reached.
        String[] files = listFiles(classPath, regex);
        return files;
    }
    
    
    /**
     * list classpath根目录下(不包含目录.)所有满足正则表达式的文件。只返回文件名，不包含路径信息。
     * @param regex 
     *            正则表达式
     * @return String[] 返回满足正则匹配的文件名数组
     * @return String[0] 没有满足正则表达式的文件则返回new String[0].
     */
    public static String[] listFilesOnlyName(String regex) {
        String[] files = listFiles(regex);
        String[] names=new String[files.length];
        int length=files.length;
        for(int i=0; i<length; i++){
            // Keeps the text after the last '/', so "/app/classes/a.xml" gives "a.xml".
            names[i]=StringUtils.substringAfterLast(files[i],"/");
        }
        return names;       
    }
 
    /**
     * Copies the array elements in order into a new ArrayList.
     */
    private List copyToList(Object [] objs){
        List list=new ArrayList();
        int length=objs.length;
        for(int i=0;i<length;i++){
            list.add(objs[i]);
        }
        return list;
        
    }
    /**
     * @param rootPath
     *            当前搜索路径
     * @param regex
     *            正则表达式
     * @return String[] 返回满足表达式的所有文件(不含目录)的路径
     * @return String[0] 若当前rootPath不是一个目录或没有匹配的文件则返回new String[0].
     */
    public static String[] listFiles(String rootPath, String regex) {
        File rootDir = new File(rootPath);
        String[] sa_ret = new String[0];
        ArrayList al = new ArrayList();
        if (!rootDir.isDirectory()) // rootPath is not a directory, return empty array
            return new String[0];
        // The trailing separator lets rootPath + name form a child path, for example "/data" plus
        // "a.txt" gives "/data/a.txt".
        rootPath = addSeparator(rootPath);
        String[] files = rootDir.list();
        for (int i = 0; i < files.length; i++) {
            if (!new File(rootPath + files[i]).isDirectory()) { // skip directories
                Pattern p = Pattern.compile(regex);
                Matcher m = p.matcher(files[i]);
                // find matches anywhere in the name, not the whole name: "log" matches
                // "mylog.txt", and an anchored "\\.xml$" is needed to test the extension alone.
                if (m.find()) {
                    al.add(rootPath + files[i]);
                }
            }
        }
        // No match yields a fresh empty array rather than null, so callers can loop over the
        // result directly.
        if (al.size() <= 0) { // no match file.
            return new String[0];
        }
        sa_ret = new String[al.size()];
        al.toArray(sa_ret);
        return sa_ret;
    }

    /**
     * @param dir
     *            某一个路径字符串
     * @return String dir 加上正确的符号标记，即将类似c:/dir 转为c:/dir/或者由c:\\dir 转为c:\\dir\\
     */
    public static String addSeparator(String dir) {
        String s_temp = dir.trim();
        // A path already ending in either slash is kept as is; otherwise a backslash is added only
        // when the path already contains one, so "c:\\dir" becomes "c:\\dir\\" and "c:/dir"
        // becomes "c:/dir/".
        if (!s_temp.endsWith("\\") && !s_temp.endsWith("/")) {
            if (s_temp.indexOf("\\") >= 0) {
                s_temp = s_temp + "\\";
            } else {
                s_temp = s_temp + "/";
            }
        }
        return s_temp;
    }

    /**
     * @param dir
     *            某一个目录
     * @return 该目录下最新的文件名，包括目录
     */
    public static String lastFile(String dir) {
        File path = new File(dir);
        if (!path.exists() || !path.isDirectory()) {
            return null;
        }
        File[] files = path.listFiles();
        // Starting at 0 with a strict greater-than means the first entry in listing order wins a
        // tie; an empty directory returns "" and subdirectories compete like files.
        long time = 0;
        String result = "";
        for (int i = 0, n = files.length; i < n; i++) {
            long temp = files[i].lastModified();
            if (temp > time) {
                time = temp;
                result = files[i].getPath();
            }
        }
        return result;
    }

    /**
     * @param dir
     *            某一个目录
     * @return 该目录下最旧的文件名，包括目录
     */
    public static String oldFile(String dir) {
        File path = new File(dir);
        if (!path.exists() || !path.isDirectory()) {
            return null;
        }
        File[] files = path.listFiles();

        long time = 0;
        String result = "";
        if ((files.length) > 0) {
            // Seeding with the first entry lets the strict less-than keep the earliest entry in
            // listing order on ties; an empty directory leaves the result "".
            time = files[0].lastModified();
            result = files[0].getPath();
        }
        for (int i = 0, n = files.length; i < n; i++) {
            long temp = files[i].lastModified();
            if (temp < time) {
                time = temp;
                result = files[i].getPath();
            }
        }
        return result;
    }
    
    /**
     * @param dir 某一个目录
     * @return 该目录下按名称排序的第一个文件名，不包括目录(仅文件名称，包括扩展名)
     */
    public static String oldFileByName(String dir){
        File path = new File(dir);
        if (!path.exists() || !path.isDirectory()) {
            return null;
        }
        File[] files = path.listFiles();
        int length=files.length;
        if(length<0){
            return "";
        }
        String[] fileNames=new String[files.length];
        for(int i=0,n=length; i<n; i++){
            fileNames[i]=files[i].getName();
        }
        // Natural String order is case-sensitive, so "B.txt" sorts before "a.txt"; an empty
        // directory gives null below.
        Arrays.sort(fileNames);
        
        return (fileNames.length>0)?fileNames[0]:null;      
    }

    /**
     * 列表子目录所有文件，不包含当前目录下最新的文件名
     * 
     * @param dir
     *            某一个目录
     * @return 除了最新的，其余的所欲文件名字数组
     */
    public static String[] exceptLastFile(String dir) {
        File path = new File(dir);
        if (!path.exists() || !path.isDirectory()) {
            return new String[0];
        }
        File[] files = path.listFiles();
        // lastFile builds its result from the same dir string with listFiles, so its getPath
        // matches one entry here exactly; at most one entry is skipped, and none when the
        // directory is empty.
        String only = lastFile(dir);
        ArrayList list = new ArrayList();
        for (int i = 0, n = files.length; i < n; i++) {
            if (files[i].getPath().equals(only)) {
                continue;
            }
            list.add(files[i].getPath());
        }
        return (String[]) list.toArray(new String[0]);
    }

    /**
     * @param filepath:
     *            为一个文件目录或具体的文件路径
     * @return long 返回当前目录下所有文件的行记数;或者具体的一个文件中的行记数.不存在返回0;
     * @see 如果filepath不存在，那么将返回0
     */
    public static long fileLineNumber(String filepath) {
        File file = new File(filepath);
        if (!file.exists())
            return 0;
        long ret = 0;
        // A directory's count is the sum over every entry, descending recursively into
        // subdirectories.
        if (file.isDirectory()) { // 当前文件是一个目录
            File[] files = file.listFiles();
            for (int i = 0, n = files.length; i < n; i++) { // 遍历所有子目或文件,递归
                ret += fileLineNumber(files[i].getPath());
            }
            return ret;
        } else if (file.isFile()) { // 当前文件是一个文件
            BufferedReader fileReader = null;
            try {
                fileReader = new BufferedReader(new FileReader(file));
                // A final line without a trailing newline still counts, an empty file counts 0,
                // and a read error keeps the lines counted so far.
                while (fileReader.readLine() != null) {
                    ret++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                IOUtils.closeQuietly(fileReader);
            }
        }
        return ret;
    }

    /**
     * 获取文件第lineNumber行字符内容
     * 
     * @param path:
     *            文件路径
     * @param lineNumber:
     *            第几行
     * @return 返回第lineNumber行字符串内容.
     * @return 文件行数不足lineNumber(或lineNumber < 1)时返回最后一行; 文件不存在、是目录或读取出错时返回null
     * @see 注意lineNumber从1开始，返回第lineNumber行字符串
     */
    public static String readFileLine(String path, long lineNumber) {
        File file = new File(path);
        if (!file.exists() || file.isDirectory()) {
            return null; 
        }
        long ret = 0;
        BufferedReader fileReader = null;
        String temp = null;
        try {
            fileReader = new BufferedReader(new FileReader(file));
            String line;
            while ((line = fileReader.readLine()) != null) {
                ret++;
                temp = line;
                if (ret == lineNumber) {
                    break;
                }
            }
            return temp;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            IOUtils.closeQuietly(fileReader);
        }

    }

    /**
     * 读取一个文件的所有行
     * 
     * @param path
     *            文件路径
     * @return 返回包含所有行的字符串数组
     * @return new String[0] 文件不存在、此文件是一个目录、文件为空或读取出错
     * @see 它只能返回文件内容，并不能返回目录(或文件夹)内容
     */
    public static String[] readFile(String path) {
        File file = new File(path);
        if (!file.exists() || file.isDirectory()) {
            return new String[0]; 
        }
        ArrayList list = new ArrayList();
        BufferedReader fileReader = null;
        try {
            fileReader = new BufferedReader(new FileReader(file));
            String line;
            // readLine strips line terminators, so the array holds line contents only; an empty
            // file gives an empty array.
            while ((line = fileReader.readLine()) != null) {
                list.add(line);
            }
            return (String[]) list.toArray(new String[0]);
        } catch (Exception e) {
            e.printStackTrace();
            return new String[0];
        } finally {
            IOUtils.closeQuietly(fileReader);
        }

    }

    /**
     * 字符串内容写到指定文件.
     * 
     * @param path:
     *            路径
     * @param isCover:
     *            true:覆盖;false:不覆盖(追加)
     * @param isEnter:
     *            true:换行;false:不换行
     * @param str:
     *            写入的字符串
     * @see 可以在写入之前，先delete文件，然后调用此方法，就不要考虑覆盖的问题。
     */
    public static void write(String path, boolean isCover, boolean isEnter, String str) {

        // create makes the file and its parent directories first, so the FileWriter below never
        // fails on a missing directory.
        create(path);
        File file = new File(path);
        FileWriter out = null;
        String feed = str;
        if (isEnter) {
            // Only '\n' is appended, regardless of the platform line separator.
            feed += '\n';
        }
        try {
            // FileWriter's second argument is append mode, so isCover true truncates the file and
            // false appends; text is encoded with the platform default charset.
            out = new FileWriter(file, !isCover);
            out.write(feed);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtils.closeQuietly(out);
        }
    }

    /**
     * 字符串数组写到指定文件,每个字符串后都换行.
     * 
     * @param path:
     *            路径
     * @param isCover:
     *            true:覆盖;false:不覆盖(追加)
     * @param isEnter:
     *            未使用
     * @param strs:
     *            写入的字符串数组
     * @return 写入成功返回true,出错返回false
     * @see 可以在写入之前，先delete文件，然后调用此方法，就不要考虑覆盖的问题。
     */
    public static boolean write(String path, boolean isCover, boolean isEnter, String[] strs) {
        create(path);
        File file = new File(path);
        FileWriter out = null;
        String feed = "";
        try {
            // isEnter is not read here: every element is followed by '\n'. With isCover true and
            // an empty array, the file ends up empty.
            out = new FileWriter(file, !isCover);
            for (int i = 0, n = strs.length; i < n; i++) {
                feed = strs[i];
                out.write(feed + '\n');
            }
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            IOUtils.closeQuietly(out);
        }
        return true;
    }

    /**
     * 获得当前classpath的路径
     */
    public static String getClassRootPath(Class clazz, String fileName) {
        String className = clazz.getName();
        // Dotted class name turned into a resource path, "com.neusoft.util.FileUtils" becoming
        // "com/neusoft/util/FileUtils", which is then cut off the end of the located file path.
        String classpath = StringUtils.replace(className, ".", "/");
        // The URL path of this class file's resource. Everything before the package path is the
        // root: with "/app/classes/com/neusoft/util/FileUtils.class" the result is
        // "/app/classes/". URL escapes such as %20 are decoded back to the characters on disk; a
        // '+' in the URL is a plain '+', so it is kept.
        String path = clazz.getResource(fileName).getFile();
        try {
            path = URLDecoder.decode(StringUtils.replace(path, "+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return StringUtils.substringBefore(path, classpath);
    }

    /**
     * 合并文件.将多个文件合并成一个文件
     * 
     * @param paths
     *            要合并的文件路径
     * @param newName
     *            新的文件名
     * @param isDelete
     *            合并后是否删除原文件
     * @return 合并成功返回true, else false.只要paths中的一个文件出现问题,返回false
     */
    public static boolean merge(String[] paths, String newName, boolean isDelete) {
        // Every source is checked before anything is written, so one missing path or a directory
        // leaves newName untouched.
        File[] files = new File[paths.length];
        for (int i = 0, n = paths.length; i < n; i++) { // 遍历文件
            files[i] = new File(paths[i]);
            if (!files[i].exists() || files[i].isDirectory()) { // 如果存在，且不为目录。继续操作，else return false;
                return false;
            }
        }

        if (!create(newName)) { // 创建合并后的新文件 if error,return false;
            return false;
        }
        // Each source is appended in order with '\n' after every line; because create accepts an
        // existing file, content already in newName is kept ahead of the merged lines.
        for (int i = 0,n=files.length; i < n; i++) {
            String[] content = readFile(paths[i]);
            if (!write(newName, false, true, content)) { // 写入出错,不删除原文件
                return false;
            }
        }
        // Originals are deleted only after all writes succeeded; individual delete results are
        // ignored.
        if (isDelete) { // 删除所有原文件
            for (int i = 0,len = paths.length; i < len; i++) {
                delete(paths[i]);
            }
        
        }
        return true;
    }

    /**
     * @param filePath:
     *            当前文件
     * @param newPath:
     *            将要命名的新文件名字
     * @return true,重命名文件成功.返回false. filePath 不存在或是一个目录 or 重命名失败
     * @see 1.可以当作一个文件move到另一个目录 . 2.如果新的目录不存在，默认自动创建
     */
    public static boolean rename(String filePath, String newPath) {
        File file = new File(filePath);
        // Unlike move, a directory is refused here.
        if (!file.exists() || file.isDirectory()) {
            return false;
        }
        File newFile = null;
        newFile = new File(newPath);
        createDir(newFile.getAbsoluteFile().getParent()); // note auto create dir
        return file.renameTo(newFile);

    }

    /**
     * 在此file的同一个目录下，改变该文件的名字
     * 
     * @param filePath
     *            当前文件的路径
     * @param newName
     *            新的文件名字.注意:这里没有目录信息
     * @return true,重命名文件成功或newName的文件已存在.返回false. filePath 不存在或是一个目录 or 重命名失败
     * @see filePath文件[当前所在的目录]里面的文件.
     */
    public static boolean renameInDir(String filePath, String newName) {
        File file = new File(filePath);
        if (!file.exists() || file.isDirectory()) {
            return false;
        }
        File newFile = null;
        // newName is joined to the source's absolute parent, so the file stays in its directory.
        String name = file.getAbsoluteFile().getParent() + File.separator + newName;
        newFile = new File(name);
        // An existing target is reported as success without renaming, leaving the source under its
        // old name.
        if (newFile.exists()){
            return true;
        }
    
        return file.renameTo(newFile);
    }
    
    /**
     * 
     * @param asPath
     *        路径
     * @param aiDays 
     *        非负数[几天前的文件],将被删除
     * @return 始终返回false
     */
    public static boolean deleteFiles(String asPath,int aiDays){
        File fDir=null;
        File[] lfa_lists=null;
        Date dCutoff=null;
        
        fDir=new File(asPath);
        
        lfa_lists=fDir.listFiles();
        // listFiles returns null when the path is missing or not a directory.
        if(lfa_lists==null){//路径不存在或不是目录
            return false;
        }
        // 24L makes the product long, so large day counts do not overflow int; aiDays 7 puts the
        // cutoff 604,800,000 ms before now.
        dCutoff=new Date(System.currentTimeMillis()-aiDays*24L*60*60*1000);
        
        for(int i=0;i<lfa_lists.length;i++){
            Date dOld=new Date(lfa_lists[i].lastModified());
            if((dOld.compareTo(dCutoff))<0){
                // Entries modified before the cutoff are removed, subdirectories included, though
                // File.delete succeeds for a directory only if it is empty.
                lfa_lists[i].delete();
            }
        }
        return false;
    }
    
    /**
     * 
     * @param asPath
     *        路径
     * @param sRegex
     *        文件名正则表达式
     * @param aiDays 
     *        非负数[几天前的文件],将被删除
     * @return 始终返回false
     */
    public static boolean deleteFiles(String asPath,String sRegex,int aiDays){
        String[] lsa_lists=null;
        Date dCutoff=null;
        
        // Only non-directory entries whose names match sRegex by find are considered; the result
        // is false in both branches.
        lsa_lists=listFiles(asPath,sRegex);
        dCutoff=new Date(System.currentTimeMillis()-aiDays*24L*60*60*1000);
        
        if((lsa_lists!=null)&&(lsa_lists.length>0)){
            for(int i=0;i<lsa_lists.length;i++){
                File file=new File(lsa_lists[i]);
                Date dOld=new Date(file.lastModified());
                if((dOld.compareTo(dCutoff))<0){
                    file.delete();
                }
            }   
            return false;
        } else{
            return false;
        }
        
        
        
    }
    
    
    
    public String getDirectory() {
        return directory;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }
    
    public FileUtils() {

    }

    public FileUtils(String directory) {
        this.directory = directory;
    }

    public static List getAllFileName() {

        // Lists the process working directory.
        return getAllFileName(System.getProperty("user.dir"));

    }

    public static List getAllFileName(String directory) {
        List list = new ArrayList();
        
        try {
            File dir = new File(directory);
            // A path that is not a directory yields an empty list; only plain names of
            // non-directory entries are added, in listFiles order.
            if (dir.isDirectory()) {
                File[] allFile = dir.listFiles();
                for (int i = 0; i < allFile.length; i++) {
                    if (!allFile[i].isDirectory()) {
                        String filename = allFile[i].getName();
                        list.add(filename);                   
                    }
                }
                return list;
            }           

        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;

    }
    public static void checkDir(String path){
        // The separator the platform does not use is rewritten to the one it does: on Windows
        // "c:/a/b" becomes "c:\\a\\b", on Unix backslashes become "/".
        String rep="/";
        if(separator.equals(rep)){
            rep="\\";
        }
        String filePath=path.replace(rep,separator);
        check(filePath);
        
    }
    
    public static void main(String[] args) {
        FileUtils.checkDir("c:\\downloads\\alpha\\beta\\gamma");
        print("over");
    }
    
    //检查文件目录是否存在。如果不存在，新建.
    private static void check(String path){
    
            File file=new File(path);
            // Repeats until the path exists. Missing ancestors are created first through
            // recursion, then this level is made once its parent exists. It gives up when a
            // directory cannot be made.
            while(!file.exists()){//目录不存在 
                // A separator at index 0, as in "/a", counts as having no parent, so "/a" is
                // created directly; for "/a/b/c" the parent is "/a/b".
                if(path.lastIndexOf(separator)>0){//取最后一个目录的上一层目录
                    String parentPath=path.substring(0,path.lastIndexOf(separator));//父目录
                    File parentFile=new File(parentPath);
                    if(!parentFile.exists()){//父目录不存在,递归检查
                        check(parentPath);
                        if(!parentFile.exists()) return;//父目录建不成
                    }else{//父目录存在，新建，且递归检查
                        if(!file.mkdir()) return;//新建失败
                        // Once mkdir succeeds, this nested check finds the path present and
                        // returns at once, and the loop condition then ends the outer loop.
                        check(path);
                    }   
                }else{//没有上一层目录，直接新建
                    if(!file.mkdir()) return;//新建失败
                }
            }
        
    }
    /**
     * 打印输出字符串
     * @param str
     */
    private static void print(String str){
        System.out.println(str);
    }

}
