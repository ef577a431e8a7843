/*
 * Rebuilds RequestParams objects from a Parcel in the SafeParcel format. It reads the object
 * header to learn where its data ends, then reads fields one by one by field id until that point.
 * It then passes every value to the RequestParams constructor. A field absent from the parcel
 * keeps its default: null for the tag and the array, 0 for ints, false for booleans.
 */
package ads.runtime.bridge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the position where this object's data ends, and the loop
        // below reads up to that bound.
        int contentLength = SafeParcelReader.validateObjectHeader(parcel);
        String tag = null;
        RequestParams[] array_content = null;
        int clickAreaWidth = 0;
        int clickAreaHeight = 0;
        boolean useTouchEvents = false;
        int orientation = 0;
        int rewardItemCount = 0;
        boolean useMutableData = false;
        boolean useSendData = false;
        boolean interstitialOnly = false;
        boolean nativeOnly = false;
        boolean doNotUseNativeAd = false;
        boolean emulateNativeWrapper = false;
        boolean autoGetNativeClickUrlLists = false;
        boolean useNativeAdViewWrapper = false;
        // Each pass consumes exactly one field, so the position moves forward until it reaches
        // contentLength.
        while (parcel.dataPosition() < contentLength) {
            int fieldHeader = SafeParcelReader.readHeader(parcel);
            // The field id decides which variable gets the value, so fields may come in any order,
            // and a repeated id overwrites the earlier value.
            switch (SafeParcelReader.getFieldId(fieldHeader)) {
                case 2:
                    tag = SafeParcelReader.createString(parcel, fieldHeader);
                    break;
                case 3:
                    clickAreaWidth = SafeParcelReader.readInt(parcel, fieldHeader);
                    break;
                case 4:
                    clickAreaHeight = SafeParcelReader.readInt(parcel, fieldHeader);
                    break;
                case 5:
                    useTouchEvents = SafeParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                case 6:
                    orientation = SafeParcelReader.readInt(parcel, fieldHeader);
                    break;
                case 7:
                    rewardItemCount = SafeParcelReader.readInt(parcel, fieldHeader);
                    break;
                case 8:
                    // The nested RequestParams entries are read with RequestParams.CREATOR, so
                    // each element goes through this same field loop.
                    array_content = SafeParcelReader.createTypedArray(parcel, fieldHeader, RequestParams.CREATOR);
                    break;
                case 9:
                    useMutableData = SafeParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                case 10:
                    useSendData = SafeParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                case 11:
                    interstitialOnly = SafeParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                case 12:
                    nativeOnly = SafeParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                case 13:
                    doNotUseNativeAd = SafeParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                case 14:
                    emulateNativeWrapper = SafeParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                case 15:
                    autoGetNativeClickUrlLists = SafeParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                case 16:
                    useNativeAdViewWrapper = SafeParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                default:
                    // An unknown id is skipped by its encoded size, so data with extra field ids
                    // still parses and the known fields keep their values.
                    SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                    break;
            }
        }
        // ensureAtEnd checks that reading stopped exactly at contentLength and throws if it did
        // not, so a bad length is not silently accepted.
        SafeParcelReader.ensureAtEnd(parcel, contentLength);
        // The argument order differs from the field-id order. For example, the array read as field
        // 8 is passed seventh, right after rewardItemCount from field 7.
        RequestParams requestParams = new RequestParams(tag, clickAreaWidth, clickAreaHeight, useTouchEvents, orientation, rewardItemCount, array_content, useMutableData, useSendData, interstitialOnly, nativeOnly, doNotUseNativeAd, emulateNativeWrapper, autoGetNativeClickUrlLists, useNativeAdViewWrapper);
        return requestParams;
    }

    @Override
    public final Object[] newArray(int rawSize) {
        // Returns an array of the requested size filled with nulls, as Parcelable.Creator requires
        // when reading typed arrays.
        return new RequestParams[rawSize];
    }
}
