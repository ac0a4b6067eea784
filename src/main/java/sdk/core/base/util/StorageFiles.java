/*
 * Deletes single files and whole directory trees, and lists storage volume paths by calling
 * StorageManager methods through reflection. deleteRecursively, deleteContents and deleteEntry
 * call each other, so one call walks the whole tree depth-first and deletes children before their
 * parent. deleteContents rethrows checked exceptions through sneakyThrow without declaring them.
 * getStoragePaths swallows every failure and returns whatever paths it had collected.
 */
package sdk.core.base.util;

import android.content.Context;
import android.os.Build;
import android.os.storage.StorageManager;

import app.ads.text.base.StringTable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class StorageFiles {
    static {
        StringTable.decode(new String(new byte[]{}));
    }

	// 递归删除目录，公共的，支持File，文件夹
    public static void deleteRecursively(File file) throws IOException
    {
    	// 非空判断，无要删除的目录，先退
		if (!file.exists())
		{
			// A missing file counts as success and throws nothing.
			return;
		}

		// 先删除目录下的内容，再删除自己
		if (file.isDirectory())
		{
			// The contents go first because File.delete fails on a non-empty directory.
			deleteContents(file);
		}
		// 删除成功，退
		if (file.delete())
		{
			return;
		}

		// 删除失败，抛异常
		throw new IOException(StringTable.decode("") + file + StringTable.decode(""));
    }
    
    public interface Callback {
    }

    public static void observe(Callback callback) {
    	
    }
    
    // 获取手机的存储路径
    public static ArrayList<String> getStoragePaths(Context mContext)
    {
        ArrayList<String> result = new ArrayList<String>();
        StorageManager mStorageManager = (StorageManager)mContext.getSystemService(StringTable.decode(""));

        try
        {
            Method getVolumeList = null;
            Object[] volumeObjs = null;

            // 方法反射准备
            getVolumeList = StorageManager.class.getMethod(StringTable.decode(""));
            // This lookup runs before the branch, so if it fails the method returns an empty list
            // even when the newer branch would not need it.
            Method getVolumePathsMethod = StorageManager.class.getMethod(StringTable.decode(""), String.class);

            // 方法反射执行
            volumeObjs = (Object[])getVolumeList.invoke(mStorageManager);
            // This element is used only to find the getter's class; an empty array throws here and
            // is caught below, giving an empty list.
            Object storageVolumeElement = volumeObjs[0];
            
            // targetSdkVersion与系统版本都高于29时，直接取存储卷的目录；否则取路径并检查其状态
            if (mContext.getApplicationInfo().targetSdkVersion > 29 && Build.VERSION.SDK_INT > 29) {
            	
            	Method getPath = storageVolumeElement.getClass().getMethod(StringTable.decode(""));
            	for (int i = 0; i < volumeObjs.length; i++) {
            		File myObs = (File) getPath.invoke(volumeObjs[i]);
            		if (myObs!=null) {
            			result.add(myObs.getAbsolutePath());
            		}
            		
            	}
            }else {
            	Method getPath = storageVolumeElement.getClass().getMethod(StringTable.decode(""));
                for (int i = 0; i < volumeObjs.length; i++)
                {
                    String p = (String)getPath.invoke(volumeObjs[i]);
                    // A volume is kept only when its reported state equals the decoded string.
                    String paths = (String)getVolumePathsMethod.invoke(mStorageManager, p);
                    if (StringTable.decode("").equals(paths))
                    {
                        result.add(p);
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Any reflection failure returns the paths gathered before it, so the list may be
            // partial.
            return result;
        }

        return result;
    }
    
    // 单体文件删除
    public static void deleteFile(File file) throws IOException
    {
    	// Existence is checked before deleting, so a failed delete can be reported as
    	// FileNotFoundException when the file was never there.
    	boolean hadFile = file.exists();
		if (!file.delete())
		{
			// 文件本不存在，抛FileNotFoundException
			if (!hadFile)
			{
				throw new FileNotFoundException(StringTable.decode("") + file);
			}
			// 其他，失败删除，抛异常
			throw new IOException(StringTable.decode("") + file);
		}
    }
    
    // 递归删除用
    public static void deleteEntry(File file) throws IOException
    {
    	// 目录递归删除，文件单独删除
		if (file.isDirectory())
		{
			deleteRecursively(file);
		} else {
			deleteFile(file);
		}
    }
    
    // 递归删除目录内容，IOException不声明而直接抛出
    public static void deleteContents(File dir)
    {
		try
		{
	    	// 非空判断，无效目录玩个屁啊
			if (!dir.exists())
			{
				throw new IllegalArgumentException(dir + StringTable.decode(""));
			}
			if (!dir.isDirectory())
			{
				throw new IllegalArgumentException(dir + StringTable.decode(""));
			}
			
			// 获取目录下所有文件
			File[] files = dir.listFiles();
			// listFiles returns null when the directory cannot be read.
			if (files == null)
			{
				throw new IOException(StringTable.decode("") + dir);
			}
			
			// This keeps only the last failure, and the loop goes on so that as many entries as
			// possible are deleted.
			IOException exception = null;
			
			// 逐个文件进行递归删除
			for (File file : files)
			{
				try
				{
					deleteEntry(file);
				}
				catch (IOException e)
				{
					exception = e;
				}
			}
			
			// 有报错，抛出异常
			if (exception != null)
			{
				throw exception;
			}
		}
		catch (Throwable t)
		{
			// The caught exception is rethrown unchanged, so checked IOExceptions escape without
			// being declared.
			throw sneakyThrow(t);
		}
    }

    // 绕过受检异常声明，原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is erased and unchecked, so any Throwable is thrown as is; the return type
        // only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
