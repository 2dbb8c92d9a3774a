/*
 * Turns a string transfer flag and an int transfer status into one of four int states through
 * resolveTransferState. The other two methods take that state as input, one giving a label and the
 * other a transferable flag.
 */
package com.cyrebex.www.constants;

/**
 * 转让状态常量
 */
public class TransferState {
    
    // 暂不可转让
    public static final int TRANSFER_UNAVAILABLE = 0;
    
    // 可转让
    public static final int TRANSFER_ALLOWED = 1;
    
    // 委托转让
    public static final int TRANSFER_ENTRUSTED = 2;
    
    // 取消转让
    public static final int TRANSFER_CANCELLED = 3;
    
    /**
     * 解析转让状态
     * @param transferFlag 转让标志
     * @param transferStatus 转让状态
     * @return 转让状态常量
     */
    public static int resolveTransferState(String transferFlag, int transferStatus) {
        int state = TRANSFER_UNAVAILABLE;
        
        // A null flag passes this check, but it then equals neither "2" nor "1", so the result
        // stays TRANSFER_UNAVAILABLE.
        if (!"0".equals(transferFlag)) {
            if ("2".equals(transferFlag)) {
                // With flag "2" the status argument is ignored, so ("2", 1) gives
                // TRANSFER_CANCELLED.
                state = TRANSFER_CANCELLED; // 取消转让
            } else if ("1".equals(transferFlag)) {
                // For flag "1": status 1 gives TRANSFER_ALLOWED, status 2 gives
                // TRANSFER_ENTRUSTED, and any other status, such as 3, leaves
                // TRANSFER_UNAVAILABLE.
                switch (transferStatus) {
                    case 1:
                        state = TRANSFER_ALLOWED; // 可转让
                        break;
                    case 2:
                        state = TRANSFER_ENTRUSTED; // 委托转让
                        break;
                    default:
                        break;
                }
            }
        }
        
        return state;
    }
    
    /**
     * 获取转让状态名称
     * @param state 转让状态
     * @return 状态名称
     */
    public static String getTransferStatusName(int state) {
        // The initial label also serves as the result for an out-of-range state such as 5, which
        // the default branch leaves unchanged.
        String statusName = "暂不可转让";
        
        switch (state) {
            case TRANSFER_UNAVAILABLE:
                statusName = "暂不可转让";
                break;
            case TRANSFER_ALLOWED:
                statusName = "转让";
                break;
            case TRANSFER_ENTRUSTED:
                statusName = "委托转让";
                break;
            case TRANSFER_CANCELLED:
                statusName = "取消转让";
                break;
            default:
                break;
        }
        
        return statusName;
    }
    
    /**
     * 判断是否可转让
     * @param state 转让状态
     * @return true表示可转让，false表示不可转让
     */
    public static boolean isTransferable(int state) {
        // States 1, 2 and 3 give true. State 0 and any value outside 0 to 3 give false.
        boolean canTransfer = false;
        
        switch (state) {
            case TRANSFER_ALLOWED:
            case TRANSFER_ENTRUSTED:
            case TRANSFER_CANCELLED:
                canTransfer = true;
                break;
            default:
                break;
        }
        
        return canTransfer;
    }
}
