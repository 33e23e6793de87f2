package com.cyrotec.app.mass.user_auth.apiEntity;

import java.io.Serializable;

/**
 * 新版公众号创建等
 */
public class KeyValueInfo<T> implements Serializable {
    public String title;//左侧标题
    /**
     * PublicNumAddInfoEntity uses T = String for every row, whatever value_type says.
     */
    public T value;//输入内容
    public int value_type;//1: string 2: image
}
