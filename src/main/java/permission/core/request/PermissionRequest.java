/*
 * Runs a runtime permission request for a caller object: it checks the arguments, records which
 * permissions AnnotationUtils reports with state 0, then either reports success at once or starts
 * a real request. In the host package the request goes to an activity from ActivityPool, with the
 * caller parked in ObjectCache under a time-based id. Elsewhere it goes through a binder to
 * PermissionService. The static binder, pending list, callback map, bind flag and counter are
 * shared by all instances, so requests made while a bind is in progress are queued and sent in
 * onServiceConnected. The second half of the class picks a settings screen from Build.MANUFACTURER
 * and falls back to the app details page.
 */
package permission.core.request;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.didiglobal.booster.instrument.ShadowToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.hercules.prm.IResultCallback;
import org.hercules.prm.IServerBinder;
import org.hercules.prm.PermissionService;

import app.ads.text.base.StringTable;

/**
 * 权限申请：权限已全部授予时直接回调调用方，
 * 否则在本应用页面或通过远程权限服务进行申请
 * */
public class PermissionRequest {

    /**
     * Counts remote requests still waiting for a result across all instances; releaseService
     * unbinds only when a decrement brings it to zero.
     */
    public static AtomicInteger refCount=new AtomicInteger(0);    //每个类共用，静态变量

    /**
     * Receives every result, either through BaseTask methods or through
     * AnnotationUtils.dispatchTo, which is keyed by requestCode and a PermissionKinds annotation
     * class.
     */
    public Object target;  //调用该类的对象
    public Context context;
    public String[] permissionList;    //所有需要请求的权限
    /**
     * When true, validateArgs rejects lists longer than one, and requestPermission reads
     * permissionList[0] before asking.
     */
    public boolean singlePermission=false;

    /**
     * When set and the target is a BaseTask, a request that is not fully granted calls onGranted
     * with an empty EventArgs instead of asking the user.
     */
    public boolean needsSettings=false;
    public int requestCode=0;//请求码
    /**
     * markGranted only ever puts true here, so a permission whose state is not 0 is absent rather
     * than mapped to false.
     */
    public HashMap<String,Boolean> grantedMap=new HashMap<>();

    /**
     * Set in dispatchRequest; the same value keys the ObjectCache entry, the intent extras and the
     * binder callback.
     */
    public long requestId=0;        //权限申请ID
    /**
     * Static so that one binding serves every instance; it is null before onServiceConnected and
     * again after releaseService or a disconnect.
     */
    public static IServerBinder serverBinder;
    /**
     * Holds requests made while a bind is in progress; flushPending sends them and then empties
     * the list.
     */
    public static ArrayList<PendingRequest> pendingRequests=new ArrayList<> ();
    /**
     * Callbacks of the queued requests, keyed by the same id as their PendingRequest.
     */
    public static HashMap<Long, IResultCallback> callbacks=new HashMap<> ();
    //是否正在绑定远程服务
    public static volatile boolean serviceBound=false;
    /**
     * Static because releaseService on any instance must unbind the very connection object that
     * started the bind.
     */
    public static ServiceConnection boundConnection;    //绑定服务所用的连接，解绑时用同一个


    /**
     * 请求的权限数组
     * */
    public PermissionRequest setPermissions(String[] permissionList) {
        this.permissionList=permissionList;
        return this;
    }

    public PermissionRequest setTarget(Object target) {
        this.target=target;
        return this;
    }

    public static PermissionRequest newInstance(Context context) {
        return new PermissionRequest(context);
    }

    /**
     * 请求权限处理逻辑
     * */
    public void requestPermission() {
        // validateArgs runs first so that bad input throws before grantedMap is touched.
        validateArgs();
        markGranted();
        // Below API 23 permissions are granted at install time, so the target is told everything
        // was granted without any check.
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.M) {
            // 早于6.0
            try {
                // Exceptions thrown by the target's handler are swallowed so they do not reach the
                // caller of requestPermission.
                if (target instanceof BaseTask) {
                    ((BaseTask) target).onGranted(permissionList);
                }else
                    AnnotationUtils.dispatchTo(target, requestCode,PermissionKinds.Granted.class,permissionList);
            } catch (Exception e) {

            }
            return;
        }
        boolean isAllGranted=checkPermissions(permissionList);//判断全部权限是否允许
        if (isAllGranted) {
            try {
                if (target instanceof BaseTask) {
                    ((BaseTask) target).onGranted(permissionList);
                }else
                    AnnotationUtils.dispatchTo(target, requestCode,PermissionKinds.Granted.class,permissionList);
            } catch (Exception e) {

            }
        }else {
            if (needsSettings && target instanceof BaseTask) {
                ((BaseTask)target).onGranted(new EventArgs() {
                });
                return;
            }

            // A single permission whose AnnotationUtils state is 0 is not asked again; the target
            // gets onFinished, or a Rank dispatch, with an empty EventArgs.
            if (singlePermission && AnnotationUtils.permissionState(context,permissionList[0])==0) {
                if (target instanceof BaseTask) {
                    ((BaseTask) target).onFinished(new EventArgs() {
                    });
                }else
                    AnnotationUtils.dispatchTo(target, requestCode,PermissionKinds.Rank.class,new EventArgs() {
                    });
                return;
            }

            // Only reached when at least one permission is denied and neither shortcut above
            // applied.
            dispatchRequest();
        }
    }

    /**
     * Thin wrappers that let callers ask directly from an Activity or a Fragment, bypassing the
     * flow above.
     */
    public void requestPermissions(Activity activity,String[] permissionArray,int requestCode) {
        ActivityCompat.requestPermissions(activity,permissionArray,requestCode);
    }
    public void requestPermissions(Fragment fragment,String[] permissionArray,int requestCode) {
        fragment.requestPermissions(permissionArray,requestCode);
    }

    /**
     * An empty array passes both checks; only null, or more than one entry with singlePermission
     * set, throws IllegalArgumentException.
     */
    public final void validateArgs() {
        if (permissionList==null) {
            throw new IllegalArgumentException(StringTable.lookup(""));
        }
        if (singlePermission && permissionList.length>1) {
            throw new IllegalArgumentException(StringTable.lookup(""));
        }
    }

    public final void markGranted() {
        if (permissionList!=null && permissionList.length>0) {
            for(String permission:permissionList) {
                int state=AnnotationUtils.permissionState(context,permission);
                if (state==0) {
                    grantedMap.put(permission,true);
                }
            }
        }
    }
    /**
     * 检查权限是否全部已授予
     * */
    public final boolean checkPermissions(String[] permissions) {
        // Null counts as all granted, and an empty array also returns true because the loop never
        // runs.
        if (permissions==null) {
            return true;
        }
        for(String permission:permissions) {
            // Returns on the first denied permission without checking the rest.
            if (ContextCompat.checkSelfPermission(context,permission)==PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    public final void dispatchRequest() {
        // Uses elapsedRealtimeNanos on API levels above 17 and wall-clock milliseconds on older
        // ones.
        requestId=Build.VERSION.SDK_INT>17?SystemClock.elapsedRealtimeNanos():
                System.currentTimeMillis();
        if (isHostPackage()) {
            // 这里注册调用方，等待权限结果
            ObjectCache.getInstance().put(requestId,target);

            Intent intent=new Intent();
            // FLAG_ACTIVITY_NEW_TASK below is needed because context need not be an Activity.
            intent.setClass(context, ActivityPool.getActivityClass());
            intent.setPackage(context.getPackageName());
            intent.putExtra(ObjectCache.SHARED_TAG,requestId);
            intent.putExtra(ObjectCache.SHARED_KEY,permissionList);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }

        // Three cases: no binder and no bind yet (start binding), no binder but binding under way
        // (queue), or binder ready (send now).
        if (serverBinder==null) {
            if (serviceBound) {
                // 服务正在绑定中，先缓存请求，连接后统一发送
                callbacks.put(requestId,resultCallback);
                addPending(requestId,permissionList);
            }else{
                // Set before bindService so that a second request arriving before the connection
                // is queued instead of binding again.
                serviceBound=true;
                Intent intent=new Intent();
                intent.setClass(context,PermissionService.class);
                Bundle bundle=new Bundle();
                bundle.putLong(ObjectCache.SHARED_TAG,requestId);
                bundle.putStringArray(ObjectCache.SHARED_KEY,permissionList);
                intent.putExtras(bundle);
                boundConnection=serviceConnection;
                // The application context is used so the binding does not belong to the calling
                // component; this request's id and permissions travel in the bind intent's extras.
                context.getApplicationContext().bindService(intent,serviceConnection,Context.BIND_AUTO_CREATE);
            }
        }else {
            try {
                // Incremented before registering so that the decrement in releaseService after the
                // result matches it.
                refCount.incrementAndGet();
                serverBinder.registerCallback(requestId,resultCallback);
                serverBinder.requestpermission(requestId,permissionList);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Created per instance because it closes over this instance's target and requestCode; the
     * service calls accept or deny with the result.
     */
    public IResultCallback resultCallback=new IResultCallback.Stub() {

        @Override
        public void accept(final String[] gPermissions) {
            try {
                if (target instanceof BaseTask) {
                    // A BaseTask only gets onGranted while getStatus() is 0.
                    if (((BaseTask)target).getStatus()==0)
                        ((BaseTask)target).onGranted(gPermissions);
                }else
                    AnnotationUtils.dispatchTo(target, requestCode,PermissionKinds.Granted.class,gPermissions);
            } catch (Exception e) {

            }
            releaseService();
        }

        @Override
        public void deny(String[] dPermissions) {
            // 状态为1的权限与其余被拒权限分开回调
            List<String> errorList=new ArrayList();
            List<String> rightList=new ArrayList<>();
            int size=dPermissions.length;
            for(int i=0;i<size;i++) {
                String permission=dPermissions[i];
                int result=AnnotationUtils.permissionState(context,permission);
                if (result==1) {
                    errorList.add(permission);
                } else {
                    rightList.add(permission);
                }
            }

            // Stays 0 unless a BaseTask received the state-1 list, so only that task can block the
            // second callback.
            int status=0;
            if (errorList.size()!=0) {
                if (target instanceof BaseTask) {
                    ((BaseTask) target).onProgressUpdate(errorList.toArray(new String[errorList.size()]));
                    // Read after onProgressUpdate, so the task can stop onFinished by changing its
                    // status there.
                    status=((BaseTask)target).getStatus();
                }else
                    AnnotationUtils.dispatchTo(target, requestCode, PermissionKinds.Priority.class,errorList.toArray(new String[errorList.size()]));
            }
            if (rightList.size()!=0) {
                if (target instanceof BaseTask) {
                    if (status==0) ((BaseTask) target).onFinished(rightList.toArray(new String[rightList.size()]));
                }else
                    AnnotationUtils.dispatchTo(target, requestCode, PermissionKinds.Tier.class,rightList.toArray(new String[rightList.size()]));
            }
            releaseService();
        }
    };

    /**
     * Balances one increment; the last outstanding result unbinds boundConnection and clears the
     * shared binder.
     */
    public final void releaseService() {
        if (refCount.decrementAndGet()==0) {
            context.getApplicationContext().unbindService(boundConnection);
            serverBinder=null;
        }
   }

    public final void addPending(long requestId,String[] permissions) {
        pendingRequests.add(new PendingRequest(requestId,permissions));
    }

    public class PendingRequest{
        public PendingRequest(long rId,String[] permissions) {
            // The inner field requestId shadows the outer one, so this assigns the
            // PendingRequest's own id.
            requestId=rId;
            this.permissions = permissions;
        }
        public long requestId;
        public String[] permissions;
    }

    /**
     * Called only from onServiceConnected once serverBinder is set; each queued request takes its
     * own refCount increment and its callback from the callbacks map.
     */
    public final void flushPending() {
        for(PendingRequest pendingRequest:pendingRequests) {
            try {
                refCount.incrementAndGet();
                serverBinder.registerCallback(pendingRequest.requestId,
                        callbacks.get(pendingRequest.requestId));
                serverBinder.requestpermission(pendingRequest.requestId, pendingRequest.permissions);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // Both collections are cleared only after the loop, including entries whose remote calls
        // threw.
        callbacks.clear();
        pendingRequests.clear();
    }

    public ServiceConnection serviceConnection=new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serverBinder=IServerBinder.Stub.asInterface(service);
            try {
                // Cleared so later requests see a ready binder and are sent directly.
                serviceBound=false;
                refCount.incrementAndGet();
                // Registers the request that started the bind; its permissions were already
                // delivered in the bind intent, so requestpermission is not called for it here.
                serverBinder.registerCallback(requestId,resultCallback);
                flushPending();
            } catch (RemoteException e) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serverBinder=null;
       }
    };

    public PermissionRequest(Context context) {
        this.context=context;
    }

    /**
     * 按厂商尝试跳转至权限设置界面，失败时打开应用详情页
     * */
    public void openPermissionSettings(Context context,int... requestCodes) {
        String manufacturer=Build.MANUFACTURER;
        String packageName=context.getApplicationInfo().packageName;

        // 先按厂商名的哈希值筛选，再比较名称
        int vendor=-1;
        // Filters on the manufacturer name's hash first, then confirms it with equals, as a string
        // switch does; vendor stays -1 when nothing matches.
        switch(manufacturer.hashCode()) {
            case 2141820391:
                if (manufacturer.equals(StringTable.lookup(""))) vendor=0;
                break;
            case 3620012:
                if (manufacturer.equals(StringTable.lookup(""))) vendor=1;
                break;
            case 2432928:
                if (manufacturer.equals(StringTable.lookup(""))) vendor=2;
                break;
            case -1678088054:
                if (manufacturer.equals(StringTable.lookup(""))) vendor=3;
                break;
            case 74224812:
                if (manufacturer.equals(StringTable.lookup(""))) vendor=4;
                break;
            case -1675632421:
                if (manufacturer.equals(StringTable.lookup(""))) vendor=5;
                break;
            case 1864941562:
                if (manufacturer.equals(StringTable.lookup(""))) vendor=6;
                break;
            case 2582855:
                if (manufacturer.equals(StringTable.lookup(""))) vendor=7;
                break;
            case 2427:
                if (manufacturer.equals(StringTable.lookup(""))) vendor=8;
                break;
            default:
                break;
        }

        // Several vendor cases end in openAppDetails, and the default case goes there too.
        switch(vendor) {
            case 0:
                openActionIntent(context,requestCodes,packageName);
                break;

            case 1:
                openActionIntent(context,requestCodes);
                break;

            case 2:
                openDefaultSettings(context,requestCodes);
                break;

            case 3:
                openAppDetailsOnError(context,requestCodes);
                break;

            case 4:
                openCategoryIntent(context,requestCodes,packageName);
                break;

            case 5:
                openVendorSettings(context,requestCodes,packageName);
                break;

            case 6:
                Log.d(StringTable.lookup(""),StringTable.lookup(""));
                openAppDetailsOnMissing(context,requestCodes);
                break;

            case 7:
                openComponentIntent(context,requestCodes,packageName);
                break;

            case 8:
                openComponentSilently(context,requestCodes, packageName);
                break;

            default:
                openAppDetails(context,requestCodes);
                break;
        }
    }

    /**
     * Only ActivityNotFoundException is caught here; it falls back to the app details page.
     */
    public final void openCategoryIntent(Context context,int[] requestCodes,String packageName) {
        try {
            Intent intent = new Intent(StringTable.lookup(""));
            intent.addCategory(StringTable.lookup(""));
            intent.putExtra(StringTable.lookup(""), packageName);
            // startActivityForResult is used only when context is an Activity and exactly one
            // request code was given; otherwise a plain startActivity is used.
            if (isActivity(context) && requestCodes.length == 1) {
                ((Activity) context).startActivityForResult(intent, requestCodes[0]);
            }else
                context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            openAppDetails(context,requestCodes);
        }
    }

    public final void openComponentIntent(Context context,int[] requestCodes,String packageName) {
        try {
            Intent intent=new Intent(packageName);
            intent.setComponent(new ComponentName(StringTable.lookup(""),StringTable.lookup("")));
            if (isActivity(context) && requestCodes.length == 1) {
                ((Activity) context).startActivityForResult(intent, requestCodes[0]);
            }else
                context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openAppDetails(context,requestCodes);
        }
    }


    /**
     * Same as openComponentIntent but without printing the stack trace on failure.
     */
    public final void openComponentSilently(Context context,int[] requestCodes,String packageName) {
        try {
            Intent intent=new Intent(packageName);
            intent.setComponent(new ComponentName(StringTable.lookup(""),StringTable.lookup("")));
            if (isActivity(context) && requestCodes.length == 1) {
                ((Activity) context).startActivityForResult(intent, requestCodes[0]);
            }else
                context.startActivity(intent);
        } catch (Exception e) {
            openAppDetails(context,requestCodes);
        }
    }

    /**
     * Picks one of two intent setups by the line returned from execAndReadLine; any other result,
     * including null, goes straight to the app details page.
     */
    public final void openVendorSettings(Context context,int[] requestCodes,String privateFlag) {
        String brandName=execAndReadLine();
        Intent intent=new Intent();
        if (StringTable.lookup("").equals(brandName) || StringTable.lookup("").equals(brandName)) {
            intent.setAction(StringTable.lookup(""));
            intent.setClassName(StringTable.lookup(""),StringTable.lookup(""));
            intent.putExtra(StringTable.lookup(""),privateFlag);
        } else if (StringTable.lookup("").equals(brandName) || StringTable.lookup("").equals(brandName) || StringTable.lookup("").equals(brandName)) {
            intent.setAction(StringTable.lookup(""));
            intent.setClassName(StringTable.lookup(""),StringTable.lookup(""));
            intent.putExtra(StringTable.lookup(""),privateFlag);
        }else {
            openAppDetails(context,requestCodes);
            return;
        }
        try {
            // The toast uses this instance's context, not the context parameter.
            ShadowToast.show(Toast.makeText(this.context,this.context.getString(ResourceIds.toastText),Toast.LENGTH_SHORT));
            if (isActivity(context) && requestCodes.length == 1) {
                ((Activity) context).startActivityForResult(intent, requestCodes[0]);
            }else
                context.startActivity(intent);
        } catch (Exception e) {
            openAppDetails(context,requestCodes);
        }
    }

    public final void openDefaultSettings(Context context,int[] requestCodes) {
        openAppDetails(context,requestCodes);
    }

    public final void openAppDetailsOnMissing(Context context,int[] requestCodes) {
        openAppDetails(context,requestCodes);
    }

    public final void openAppDetailsOnError(Context context,int[] requestCodes) {
        openAppDetails(context,requestCodes);
    }

    /**
     * Opens the app details settings screen for this package, keyed by a package URI.
     */
    public final void openAppDetails(Context context, int... requestCodes) {
        Intent intent=new Intent(StringTable.lookup(""));
        intent.setData(Uri.fromParts(StringTable.lookup(""), context.getPackageName(), null));
        if (context instanceof Activity) {
            // Example: requestCodes {5} gives 5, while {} or {5, 6} gives 152.
            int requestCode=requestCodes.length==1?requestCodes[0]:152;
            ((Activity) context).startActivityForResult(intent,requestCode);
        }else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * The third argument is used as the intent action.
     */
    public final void openActionIntent(Context context,int[] requestCodes,String r) {
        try {
            Intent intent=new Intent(r);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName(StringTable.lookup(""),StringTable.lookup("")));
            if (isActivity(context) && requestCodes.length == 1) {
                ((Activity) context).startActivityForResult(intent, requestCodes[0]);
            }else
                context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            openAppDetails(context,requestCodes);
        }
    }

    /**
     * This two-argument overload skips any vendor screen and goes straight to app details.
     */
    public final void openActionIntent(Context context,int[] requestCodes) {
        openAppDetails(context,requestCodes);
    }

    public final boolean isActivity(Context context) {
        return context instanceof Activity;
    }

    /**
     * Runs a shell command built from two lookups and returns the first line of its output; it
     * returns null when the output is empty or an IOException is thrown.
     */
    public final String execAndReadLine() {
        Process process=null;
        BufferedReader bufferedReader=null;
        String lineStr=null;
        String command=StringTable.lookup("");
        try {
            process=Runtime.getRuntime().exec(StringTable.lookup("")+command);
            bufferedReader=new BufferedReader(new InputStreamReader(process.getInputStream()),1024);
            lineStr=bufferedReader.readLine();
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally{
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return lineStr;
    }

    /**
     * True when this app's package name equals AnnotationUtils.hostPackage(), which selects the
     * in-app activity path in dispatchRequest.
     */
    public final boolean isHostPackage() {
        if (context.getPackageName().equals(AnnotationUtils.hostPackage())) {
            return true;
        }
        return false;
    }

}
