/*
 * The only command names EntryParser accepts from entry.xml.
 */
package cn.uc.paysdk.face;

/**
 * entry.xml中映射到模块的命令
 */
public enum Commands {
    PAY
}
