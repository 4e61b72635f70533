/*
 * Declares disk space queries that return int amounts, each chosen by a boolean flag passed in.
 */
package sdk.proxy.protocol;

/**
 * 关于磁盘空间操作的工具类协议
 */
public interface DiskToolProtocol {
    int availableSpace(boolean type);

    int busySpace(boolean type);

    int totalSpace(boolean type);
}
