/*
 * Extracts a configuration XML and jar files from the app's assets into private storage, loads
 * each jar through a chain of DexClassLoaders, and turns each jar's entry class into an
 * IDispatcher through its static getInstance method. createDispatchers drives the process: init
 * fixes the directories, and resolveJarPath and updateXmlPath fix the file paths. prepareEntries
 * decides whether to re-extract and parses the XML, and the dispatchers are then mapped by core
 * name and by command and registered. Any failure clears the extracted files and retries once per
 * instance. The maps and the loaded flag are shared by createDispatchers, reset and both
 * getDispatcher lookups.
 */
package cn.uc.paysdk.dexloader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import cn.uc.paysdk.SdkListener;
import cn.uc.paysdk.common.SdkGlobals;
import cn.uc.paysdk.common.utils.VersionUtils;
import cn.uc.paysdk.face.Commands;
import cn.uc.paysdk.face.IDispatcher;
import cn.uc.paysdk.log.StatLog;
import cn.uc.paysdk.rex.RexPathStore;
import cn.uc.paysdk.tools.OdexValidator;
import cn.uc.paysdk.tools.SdkLog;
import cn.uc.paysdk.tools.SpaceChecker;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParserException;

public class JarDexLoader {

    /**
     * Debug TAG
     */
    private static final String TAG = "DexLoader";

    /**
     * jar包的xml配置文件名称
     */
    private static final String ENTRY_XML = "entry.xml";

    /**
     * 默认的根目录
     */
    private static final String ROOT_DIR_NAME = "UCPaySDK";

    /**
     * jar包存放的目录
     */
    private static final String JARS_DIR = "jars";

    /**
     * odex（dexopt的输出目录）
     */
    private static final String ODEX_DIR = "odex";

    /**
     * 释放xml配置文件所需的空余空间(MB)
     */
    private static final int XML_REQUIRED_MB = 1;

    /**
     * 单例对象
     */
    private static JarDexLoader instance = null;

    /**
     * Context对象
     */
    private Context context = null;

    /**
     * 存储着命令对应的Jar名称的映射表
     */
    private HashMap<Commands, String> commandJarMap = null;

    /**
     * 存储着全部的jar base信息
     */
    private LinkedHashMap<String, EntryParser.JarInfo> jarInfoMap = null;

    /**
     * 存储core名称与Jar包分发者的映射表
     */
    private HashMap<String, IDispatcher> dispatchersByJar = null;

    /**
     * 存储命令与模块分发者的映射表
     */
    private HashMap<Commands, IDispatcher> dispatchersByCommand = null;

    /**
     * 重试的次数
     */
    private int retryCount = 0;

    /**
     * 释放jar所需的空余空间大小(MB)，由配置文件指定
     */
    private int requiredMb = 2;

    /**
     * 轻量级动态加载引擎的jar包存放的根目录
     */
    private String jarDir;

    /**
     * 轻量级SDK的dexopt输出目录
     */
    private String optimizedDir;

    /**
     * 是否已加载
     */
    private boolean loaded = false;

    /**
     * AssetManager
     */
    private AssetManager assetManager = null;

    /**
     * 配置文件的路径
     */
    private String entryXmlPath;

    /**
     * assets目录
     */
    private String assetDir;

    /**
     * Only clearCachedData sets this, and it is passed to OdexValidator.validate with every odex
     * path; nothing shown sets it back to false.
     */
    private boolean resourcesReset = false;

    /**
     * The constructor runs init at once, but init fails while SdkGlobals.context is null;
     * createDispatchers runs init again, so the instance still works once the context is set.
     */
    private JarDexLoader() {
        this.retryCount = 0;
        init();
    }

    /**
     * 获取单例对象
     *
     * @return JarDexLoader
     */
    public synchronized static JarDexLoader getInstance() {
        if (instance == null) {
            instance = new JarDexLoader();
        }
        return instance;
    }

    /**
     * Drops the dispatcher maps before forgetting the singleton, so the next getInstance builds a
     * fresh loader with retryCount back at zero; extracted files on disk are kept.
     */
    public static synchronized void destroyInstance() {
        if (instance != null) {
            instance.reset();
        }

        instance = null;
    }

    /**
     * 轻量级SDK打桩类初始化方法，确定文件的存储目录文件夹
     *
     * @return 是否初始化成功
     */
    public boolean init() {

        boolean initSucc;

        // Everything depends on SdkGlobals.context; without it no paths are set and
        // createDispatchers returns null.
        if (SdkGlobals.context != null) {
            this.context = SdkGlobals.context.getApplicationContext();
            this.assetManager = this.context.getAssets();
            // The result is <files>/UCPaySDK/jars/odex, a subfolder of the jar directory that
            // resolveJarPath builds.
            this.optimizedDir = this.context.getFilesDir() + File.separator
                    + ROOT_DIR_NAME + File.separator + JARS_DIR
                    + File.separator + ODEX_DIR;

            File optimizeFolder = new File(this.optimizedDir);
            if (!optimizeFolder.exists()) {
                optimizeFolder.mkdirs();
            }

            // This is an asset-relative path with a trailing separator, so ENTRY_XML or a jar name
            // can be appended directly, as in UCPaySDK/jars/entry.xml.
            this.assetDir = ROOT_DIR_NAME + File.separator + JARS_DIR
                    + File.separator;
            initSucc = true;
            SdkLog.debug(TAG, "init");
        } else {
            initSucc = false;
            SdkLog.debug(TAG, "noinit");
        }

        return initSucc;
    }

    /*
     * 设置Jar包的存储位置
     */
    private void resolveJarPath() {

        // 获取修复包路径
        String rexPath = RexPathStore.getRexPath();

        // 获取内部目录
        if (TextUtils.isEmpty(rexPath)) {
            // Both branches give the same directory under the files dir; the stored rex path only
            // changes which message is logged.
            this.jarDir = this.context.getFilesDir().getAbsolutePath()
                    + File.separator + ROOT_DIR_NAME + File.separator + JARS_DIR;
            SdkLog.debug("setJarPath", "使用目录jar->" + this.jarDir);
        } else {
            this.jarDir = this.context.getFilesDir().getAbsolutePath()
                    + File.separator + ROOT_DIR_NAME + File.separator + JARS_DIR;
            SdkLog.debug("setJarPath", "使用资源目录jar->" + this.jarDir);
        }
    }

    /**
     * 清除缓存文件 <br>
     * 清除ROOT_DIR_NAME路径下的jars以及odex文件夹下的全部文件
     */
    private void clearCachedData(boolean reset) {

        // The stored path, jarDir and entryXmlPath are reset before deleting, because the deletion
        // loop and the later XML release both use those fields.
        SdkLog.debug("clearRexData", "资源需要重置");

        // 释放路径记录为空
        RexPathStore.setRexPath("");

        // 确定解压路径
        resolveJarPath();

        // 更新配置文件路径
        updateXmlPath();
        // Only plain files are deleted, so the odex subfolder inside jarDir survives this loop and
        // is emptied by the second loop. A missing directory is created so that later writes into
        // it succeed.
        File dest = new File(this.jarDir);
        if (dest != null) {
            if (dest.exists()) {
                File[] files = dest.listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file.isFile()) {
                            file.delete();
                        }
                    }
                }
            } else {
                // 创建父目录
                dest.mkdirs();
            }
        }

        File optimizeFolder = new File(this.optimizedDir);
        if (optimizeFolder != null) {
            if (optimizeFolder.exists()) {
                File[] files = optimizeFolder.listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file.isFile()) {
                            file.delete();
                        }
                    }
                }
            } else {
                optimizeFolder.mkdirs();
            }
        }

        // 释放资源标志位
        this.resourcesReset = true;
    }

    /**
     * xml解析方法 <br>
     * 注意，异常需要在调用处进行捕捉
     * <p>
     * 解析xml文件，获取到配置中的全部jar包和入口类的全名
     *
     * @throws IOException
     * @throws XmlPullParserException
     */
    private boolean parseEntryXml() throws IOException, XmlPullParserException {

        // When this returns, it returns true; parse failures surface as exceptions instead.
        // requiredMb takes the configured value here before releaseJars checks free space.
        EntryParser parser = new EntryParser();
        parser.parse(this.entryXmlPath);

        this.commandJarMap = parser.getCommandJarMap();
        this.jarInfoMap = parser.getJarInfoMap();
        this.requiredMb = parser.getRequiredMb();

        return true;
    }

    /**
     * 检查xml是否过时或不存在
     */
    private boolean isXmlOutdated() {

        File xml = new File(this.entryXmlPath);
        // A missing or zero-length file always forces re-extraction; the rex path only decides
        // which message is logged.
        boolean needReset = (!xml.exists()) || xml.length() == 0;

        if (needReset) {
            if (TextUtils.isEmpty(RexPathStore.getRexPath())) {
                SdkLog.debug("needResetUI", "没有进行过资源释放");
            } else {
                SdkLog.error("needResetUI", "已释放的资源文件中缺少entry.xml文件");
            }

        } else {
            try {
                // 解析验证
                EntryParser parser = new EntryParser();
                parser.parse(this.entryXmlPath);
                String xmlVersion = parser.getVersion();
                SdkLog.debug("needResetUI", "xml_ver:" + xmlVersion + " dexloader_ver:"
                        + "5.2.1.9" + " ");
                // An XML version lower than the version string the loader is built against forces
                // re-extraction, as does any parse or read failure below.
                if (VersionUtils.compare(xmlVersion,
                        "5.2.1.9") < 0) {
                    needReset = true;
                }
            } catch (XmlPullParserException e) {
                StatLog.report("init", "init.module_xml_parse_error", SdkGlobals.logParam);
                SdkLog.error("needResetUI", "entry.xml文件XML解析错误!");
                needReset = true;
            } catch (Throwable t) {
                StatLog.report("init", "init.module_xml_parse_error", SdkGlobals.logParam);
                SdkLog.error("needResetUI", "entry.xml文件XML读取错误!");
                needReset = true;
            }
        }

        return needReset;
    }

    /**
     * 只释放配置文件
     * <p>
     * 释放EntryXml到指定的文件夹
     *
     * @return boolean
     */
    private boolean releaseXml() {

        SdkLog.debug("releaseXml", "==releaseXML==");

        // Requires XML_REQUIRED_MB of free space; a false return makes prepareEntries fail, and
        // createDispatchers then returns null without a retry.
        if (!SpaceChecker.hasEnoughSpace(SdkGlobals.context, XML_REQUIRED_MB)) {
            StatLog.report("init", "init.module_no_space", SdkGlobals.logParam);
            SdkLog.warn("releaseXml", "内存不足，释放xml配置文件失败!");
            return false;
        }

        byte[] buffer = new byte[1024];

        try {
            // Copies the asset 1 KB at a time into entryXmlPath inside jarDir; clearCachedData has
            // already run and created that directory.
            InputStream is = this.assetManager.open(this.assetDir + ENTRY_XML);

            File file = new File(this.entryXmlPath);
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            int byteCount = 0;
            while ((byteCount = is.read(buffer)) > 0) {
                fos.write(buffer, 0, byteCount);
            }
            is.close();
            fos.close();
            return true;
        } catch (IOException ioe) {
            // Any read or write failure is reported and falls through to return false.
            StatLog.report("init", "init.module_xml_parse_error", SdkGlobals.logParam);
            SdkLog.error("releaseXml", "读取entry.xml配置文件失败!");
        } catch (RuntimeException e) {
            StatLog.report("init", "init.module_xml_parse_error", SdkGlobals.logParam);
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 更新配置文件的路径
     */
    private void updateXmlPath() {

        this.entryXmlPath = this.jarDir + File.separator + ENTRY_XML;
    }

    /**
     * 准备XMl 准备Jar
     *
     * @throws XmlPullParserException
     * @throws IOException
     */
    private boolean prepareEntries() throws IOException, XmlPullParserException {

        boolean prepared = false;

        // 更新配置文件路径
        updateXmlPath();

        // Only an outdated or missing XML causes the jars to be wiped and extracted again;
        // otherwise the jars already on disk are reused as they are, and only the XML is parsed.
        if (isXmlOutdated()) {
            this.clearCachedData(false);

            // The order matters: the XML must be released and parsed before releaseJars, which
            // needs jarInfoMap and requiredMb from it.
            if (releaseXml() && parseEntryXml()) {
                prepared = releaseJars();
            }

        } else {
            prepared = parseEntryXml();
        }
        return prepared;
    }

    /**
     * 释放jar到指定文件夹
     *
     * @return boolean
     */
    private boolean releaseJars() {

        SdkLog.debug("releaseJar", "==releaseJar==");

        // requiredMb here is always the value just parsed from the XML, because releaseJars only
        // runs after parseEntryXml.
        if (!SpaceChecker.hasEnoughSpace(SdkGlobals.context, this.requiredMb)) {
            StatLog.report("init", "init.module_no_space", SdkGlobals.logParam);
            SdkLog.warn("releaseJar",
                    String.format("内存不足%dm，释放jar失败", this.requiredMb));
            return false;
        }

        // Jars are written in the map's insertion order. The first jar that cannot be opened or
        // written stops the loop and returns false, and jars written before it stay on disk.
        Set<String> coreNameSet = this.jarInfoMap.keySet();
        Iterator<String> iterator = coreNameSet.iterator();
        while (iterator.hasNext()) {
            String coreName = iterator.next();
            EntryParser.JarInfo jarInfo = this.jarInfoMap.get(coreName);
            String jarName = jarInfo.jarName;
            byte[] buffer = new byte[1024];
            try {
                String jarPath = this.assetDir + jarName;

                InputStream is = this.assetManager.open(jarPath);

                // Each asset UCPaySDK/jars/<name> is copied to jarDir/<name>, the same path that
                // createDispatchers later passes to createClassLoader.
                File file = new File(this.jarDir + File.separator + jarName);
                file.createNewFile();

                FileOutputStream fos = new FileOutputStream(file);
                int byteCount = 0;
                while ((byteCount = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, byteCount);
                }

                is.close();
                fos.close();

            } catch (IOException ioe) {
                StatLog.report("init", "init.module_file_no_exist", SdkGlobals.logParam);
                SdkLog.error("releaseJar", "找不到对应的Jar包,释放失败");
                return false;
            } catch (RuntimeException e) {
                StatLog.report("init", "init.module_release_failed", SdkGlobals.logParam);
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * 创建ClassLoader <br>
     * 具体的说，是DexClassLoader
     * <p>
     * 创建类加载器 dexFileName 已有的路径名称 dexOutputPath --- 需要输出的类输出目录
     * libpath --- 本地库所放的路径 父加载器
     */
    public ClassLoader createClassLoader(String dexFileName,
                                         String dexOutputPath, String libpath, ClassLoader parent) {
        // The optimized output of each jar goes into dexOutputPath, where createDispatchers later
        // looks for the matching .dex file.
        return new DexClassLoader(dexFileName, dexOutputPath, libpath, parent);
    }

    /**
     * 创建分发者对象并对有效性验证之后给予注册 <br>
     * 释放Jar包,动态加载原始jar包,完成验证之后,MAP缓存命令对应的Dispatcher<br>
     * <p>
     * 最终会创建出可以使用的分发者
     */

    @SuppressLint("NewApi")
    public Map<Commands, IDispatcher> createDispatchers() {

        SdkLog.debug("creator", "==creator==");

        // Repeated calls return the cached command map once loading has succeeded; reset and
        // failures clear loaded, so the next call loads again.
        if (this.loaded && this.dispatchersByCommand != null) {
            SdkLog.debug("creator", "jar包已经加载成功");
            return this.dispatchersByCommand;
        }

        // init runs again on every load, so the directories are recreated even if they were
        // deleted after construction.
        boolean initSucc = this.init();
        if (!initSucc) {
            SdkLog.warn(TAG, "DexLoader初始化失败");
            return null;

        } else {

            SdkLog.debug(TAG, "DexLoader初始化成功");
            // Clears the dispatcher maps from any earlier attempt before building new ones, so a
            // partial load leaves nothing behind.
            this.reset();
            this.dispatchersByCommand = new HashMap<Commands, IDispatcher>();

            // 保存当前XML指示的要动态加载的jar包中的entry类的加载器
            ClassLoader entryClassLoader = null;

            // 解析JAR包的路径
            resolveJarPath();

            try {

                // A false result, such as no space or an unreadable asset, reaches return null
                // without a retry; only exceptions and failed odex checks lead to retryCreate.
                if (prepareEntries()) {

                    this.dispatchersByJar = new HashMap<String, IDispatcher>();

                    Set<String> coreNameSet = this.jarInfoMap.keySet();

                    Iterator<String> iterator = coreNameSet.iterator();

                    while (iterator.hasNext()) {
                        // 获取入口类的String描述符
                        String coreName = iterator.next();
                        EntryParser.JarInfo jar = this.jarInfoMap.get(coreName);

                        String entryClass = jar.entryClass;
                        String entryJar = jar.jarName;
                        // For an entry jar named pay.jar, the optimized file is looked for as
                        // pay.dex in optimizedDir.
                        String odexName = entryJar.replace(".jar", ".dex");

                        SdkLog.debug("creator",
                                "entryClass:" + entryClass + " entryjar:"
                                        + entryJar + " coreName:" + coreName
                                        + " ");

                        // 创建classloader（以上一个jar的加载器为父加载器），并用其加载jar包里的入口类
                        entryClassLoader = createClassLoader(this.jarDir
                                        + File.separator + entryJar, this.optimizedDir, null,
                                entryClassLoader == null ? this.context.getClassLoader()
                                        : entryClassLoader);
                        // Each loader's parent is the previous jar's loader, or the app's loader
                        // for the first jar, so an entry class can resolve classes from every jar
                        // listed before it; the order of jarInfoMap therefore matters. A wrong
                        // entryClass throws ClassNotFoundException here.
                        Class<?> libProviderClass = entryClassLoader
                                .loadClass(entryClass);

                        String odexPath = this.optimizedDir + File.separator
                                + odexName;

                        // 对odex文件做完整性校验,若有odex生成(0字节,则不对odex做验证)
                        File odexFile = new File(odexPath);
                        // File.length is 0 for a missing file, so validation runs only when an
                        // odex file was actually produced; a failed check abandons this attempt at
                        // once through retryCreate.
                        if (odexFile.length() > 0) {
                            boolean valid = OdexValidator.validate(odexPath, coreName,
                                    this.resourcesReset);

                            if (!valid) {
                                StatLog.report("init", "init.module_md5_error", SdkGlobals.logParam);
                                SdkLog.error("creator",
                                        "validate odex maybe modify or load occur error!");
                                return retryCreate();
                            }
                        }

                        // 获取入口类的getInstance静態方法，用以获取入口类的实例
                        Method getInstanceMethod = libProviderClass
                                .getMethod("getInstance");

                        // 调用getInstance方法,获取实例
                        IDispatcher classDispatcher = (IDispatcher) getInstanceMethod
                                .invoke(null);

                        // Keyed by core name, which is the key that the commandJarMap values must
                        // match below.
                        this.dispatchersByJar.put(coreName, classDispatcher);
                    }

                    Set<Commands> commandSet = this.commandJarMap.keySet();
                    Iterator<Commands> cIterator = commandSet.iterator();

                    while (cIterator.hasNext()) {
                        Commands commandName = cIterator.next();
                        final String jar = this.commandJarMap.get(commandName);
                        // A command whose core name has no loaded dispatcher fails the whole load
                        // through ClassNotFoundException, which is caught below and retried; a
                        // null dispatcher is skipped instead.
                        if (!this.dispatchersByJar.containsKey(jar)) {
                            throw new ClassNotFoundException();
                        }
                        IDispatcher dispatcher = this.dispatchersByJar.get(jar);
                        if (dispatcher != null) {
                            this.dispatchersByCommand.put(commandName,
                                    dispatcher);
                        }
                    }

                    Set<String> coreSet = this.dispatchersByJar.keySet();
                    Iterator<String> cSetIterator = coreSet.iterator();
                    while (cSetIterator.hasNext()) {
                        String coreName = cSetIterator.next();
                        IDispatcher dispatcher = this.dispatchersByJar
                                .get(coreName);
                        // Registration happens only after the command map is complete, so every
                        // dispatcher receives the same full map. A null result from getInstance
                        // throws here and is caught by the Throwable branch.
                        dispatcher.register(this.context, "5.2.1.9", SdkListener
                                        .getSdkListener(),
                                this.dispatchersByCommand);
                    }
                    // Set last, so getDispatcher answers only after every dispatcher has been
                    // registered.
                    this.loaded = true;

                    return this.dispatchersByCommand;
                }
                return null;

            } catch (ClassNotFoundException e) {
                StatLog.report("init", "init.module_not_find_entry", SdkGlobals.logParam);
                SdkLog.error("creator", 5021, "找不到对应jar包入口类");
            } catch (IllegalAccessException e) {
                StatLog.report("init", "init.module_instance_failure", SdkGlobals.logParam);
                SdkLog.error("creator", 5022, "创建jar入口类实例失败");
            } catch (IOException e) {
                StatLog.report("init", "init.module_file_no_exist", SdkGlobals.logParam);
                SdkLog.error("creator", 5022, e.getMessage());
            } catch (XmlPullParserException e) {
                StatLog.report("init", "init.module_xml_parse_error", SdkGlobals.logParam);
                SdkLog.error("creator", 5022, e.getMessage());
            } catch (InvocationTargetException e) {
                // Unlike the other branches, an exception thrown inside getInstance is logged
                // without a StatLog report.
                SdkLog.error("creator", 5023, "入口类实例化错误,配置文件错误?");
            } catch (NoSuchMethodException e) {
                StatLog.report("init", "init.module_not_find_entry", SdkGlobals.logParam);
                SdkLog.error("creator", 5024, "找不到入口实例方法 getInstance()");
            } catch (Throwable t) {
                // Everything else, including NullPointerException and class loading errors, is
                // printed and still retried.
                t.printStackTrace();
            }

            // Every caught failure falls through to this point and gets one retry with freshly
            // extracted files.
            this.loaded = false;

            return retryCreate();
        }
    }

    /**
     * 出现异常时重置并清理已释放的文件，然后重新创建DISPATCHER对象，最多重试一次
     */
    private Map<Commands, IDispatcher> retryCreate() {
        // Clears the dispatchers and the extracted files first, so the retried createDispatchers
        // finds the XML missing and extracts everything again.
        reset();
        this.clearCachedData(false);
        // retryCount is only zeroed by the constructor, so an instance gets one retry in total,
        // not one per call; after that, every failure returns null.
        if (this.retryCount < 1) {
            this.retryCount++;
            return createDispatchers();
        } else {
            SdkLog.error("reCreate", 5025, String.format("达到最大动态加载重试次数：%s,异常停止",
                    1));
            return null;
        }
    }

    /**
     * <p>
     * 清除内部的缓存信息 <br>
     * 清理信息
     */
    private void reset() {
        // Keeps jarInfoMap, commandJarMap and the files on disk; only the dispatcher maps and the
        // loaded flag are dropped.
        this.loaded = false;
        if (this.dispatchersByJar != null) {
            this.dispatchersByJar.clear();
            this.dispatchersByJar = null;
        }

        if (this.dispatchersByCommand != null) {
            this.dispatchersByCommand.clear();
            this.dispatchersByCommand = null;
        }

        SdkLog.debug(TAG, "重置Dexloader(重置内部变量而不重新release jar包)!");
    }

    /**
     * The argument is a core name, the key of jarInfoMap and dispatchersByJar; a known core name
     * still returns null until loading has finished.
     */
    public IDispatcher getDispatcher(String jarName) {
        if (!this.loaded || this.jarInfoMap == null) {
            return null;
        }
        return this.jarInfoMap.containsKey(jarName) ? this.dispatchersByJar
                .get(jarName) : null;
    }

    /**
     * Returns null before createDispatchers has succeeded, and for commands the XML never mapped.
     */
    public IDispatcher getDispatcher(Commands commandName) {
        if (!this.loaded || this.dispatchersByCommand == null) {
            return null;
        }
        if (this.dispatchersByCommand.containsKey(commandName)) {
            return this.dispatchersByCommand.get(commandName);
        }

        return null;
    }
}
