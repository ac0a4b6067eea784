package app.ads.net.call.retrofit.adapter;

import D0DU.D0CDCQ.CD.DOOOUQ0D_2;
import D0DU.D0CDCQ.CD.QU_2;
import D0DU.D0CDCQ.ODQ0U.CCQC_2;
import D0DU.D0CDCQ.ODQ0U.D0DU_2;
import D0DU.DCUD0DU_2;

import D0ODDDCC.D0ODDDCC_2;
import D0ODDDCC.DC0QCCQ_2;
import D0ODDDCC.ODQ0U_2;

import app.ads.text.base.StringTable;

import java.net.SocketTimeoutException;

public final class ResponseHandler<T> implements DC0QCCQ_2<T> {

    public final DOOOUQ0D_2<ODQ0U_2<T>, T, DCUD0DU_2> successHandler;
    public final QU_2<ODQ0U_2<T>, Integer, String, DCUD0DU_2> errorHandler;

    static {
        new ResponseHandler.Defaults(null);
    }


    public ResponseHandler(DOOOUQ0D_2<? super ODQ0U_2<T>, ? super T, DCUD0DU_2> success,
            QU_2<? super ODQ0U_2<T>, ? super Integer, ? super String, DCUD0DU_2> error) {
        D0DU_2.CD(success, StringTable.get(""));
        D0DU_2.CD(error, StringTable.get(""));
        this.successHandler = (DOOOUQ0D_2<ODQ0U_2<T>, T, DCUD0DU_2>) (DOOOUQ0D_2) success;
        this.errorHandler = (QU_2<ODQ0U_2<T>, Integer, String, DCUD0DU_2>) (QU_2) error;
    }

    @Override
    public void DOUOO0U(ODQ0U_2<T> server, D0ODDDCC_2<T> result) {
        D0DU_2.CD(server, StringTable.get(""));
        D0DU_2.CD(result, StringTable.get(""));
        int code = result.UCDQ();

        if (200 == code) {
            this.successHandler.invoke(server, result.DOUOO0U());
        } else {
            QU_2<ODQ0U_2<T>, Integer, String, DCUD0DU_2> handler = this.errorHandler;
            Integer boxedCode = code;
            String message = result.ODQ0U();
            D0DU_2.UCDQ(message, StringTable.get(""));
            handler.invoke(server, boxedCode, message);
        }
    }

    @Override
    public void DOUOO0U(ODQ0U_2<T> server, Throwable exception) {
        D0DU_2.CD(server, StringTable.get(""));
        D0DU_2.CD(exception, StringTable.get(""));
        QU_2<ODQ0U_2<T>, Integer, String, DCUD0DU_2> handler;
        Integer errorCode;
        String message;
        if (exception instanceof SocketTimeoutException) {
            handler = this.errorHandler;
            errorCode = 3;
            message = exception.getMessage();
            if (message == null) {
                message = "";
            }

            handler.invoke(server, errorCode, message);
        } else {
            handler = this.errorHandler;
            errorCode = -1000;
            message = exception.getMessage();
            if (message == null) {
                message = "";
            }

            handler.invoke(server, errorCode, message);
        }
    }

    public static final class Defaults {
        public Defaults() {
        }

        public Defaults(CCQC_2 constructorMarker) {
            this();
        }
    }
}
