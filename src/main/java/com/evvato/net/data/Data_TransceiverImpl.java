/*
 * Wraps one blocking TCP Socket to connect, send and receive raw bytes, reporting 1 for success
 * and -1 for failure instead of throwing. conn creates the socket and caches its streams, which
 * send and recv then use, and close drops the socket. Every failure path in send, recv and conn
 * clears successFlag, but no method here sets it to true, so a caller must do that through
 * setSuccessFlag. The flag is guarded by flagLock and close is synchronized, while the other
 * methods read clientSocket without locking.
 */
package com.evvato.net.data;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * 收发数据的实现类
 */
public class Data_TransceiverImpl implements IData_Transceiver{
	/**
	 * 套接字
	 */
	private Socket clientSocket=null;
	private InputStream in=null;
	private OutputStream out=null;
	/**
	 * Both counters only feed conn's log lines: connCount counts attempts, and successConnNum
	 * counts connects that also obtained both streams.
	 */
	private int connCount=0;//连接总数
	private int successConnNum=0;//连接成功数
	private Object flagLock=new Object();
	/**
	 * 连接的标志
	 */
	private boolean successFlag=false;
	/**
	 * Refuses to write unless a socket exists, is connected and is not yet closed, because out is
	 * only valid then.
	 */
	@Override
	public int send(byte[] dataBytes, int length) {
		
		try {
		    if(clientSocket==null||!socketIsConnect()){
                Log.i("testNet", 
                        "clientSocket 为空 send"+System.currentTimeMillis());
                setSuccessFlag(false);
                return -1;
            }
            Log.d("Data_TransceiverImpl", 
                    " befort  write  "+"线程id "+ Thread.currentThread().getId());//线程id
            
			out.write(dataBytes);//发送数据 
			Log.d("Data_TransceiverImpl", 
			        dataBytes.length+"      ----- "+"-----     发包完成          "
			        +System.currentTimeMillis()+"  线程id "+ Thread.currentThread().getId());//线程id
			return 1;
			
		} catch (SocketException e) {
			e.printStackTrace();
			Log.i("Data_TransceiverImpl", "发包时---socketException!"+System.currentTimeMillis());
			Socket socket=clientSocket;//close() may set clientSocket to null meanwhile
			if(socket!=null){
			    boolean close= socket.isClosed();
			    boolean connect=socket.isConnected();
			    Log.i("", " close  "+close+"  connect"+connect);
			    
			}
			setSuccessFlag(false);
			return -1;
		} catch (IOException e) {
			e.printStackTrace();
			setSuccessFlag(false);
			return -1;
		}
		
	}

	@Override
	public int recv(byte[] dataBytes, int length) {
	
		try {
		    if(clientSocket==null||!socketIsConnect()){
                Log.i("testNet", "clientSocket recv 为空"+System.currentTimeMillis());
                setSuccessFlag(false);
                return -1;
            }
	        int recvSize = 0;//计算中间值
	        int readSize = 0;//计算中间值
	        Log.d("Data_TransceiverImpl", 
	                "before recv  "+"线程id "+ Thread.currentThread().getId())
	                ;//线程id
	        // One read may return fewer bytes than asked, so the loop keeps reading into the
	        // remaining space; for example, with length 10, reads of 6 and then 4 take recvSize to
	        // 6 and then 10, and the loop ends. Each read blocks until some data arrives.
	        while(recvSize < length) { 
	            readSize = in.read(dataBytes, recvSize, length - recvSize);
	            // A value of -1 means the peer ended the stream; any bytes already read stay in
	            // dataBytes.
	            if(readSize == -1){
	                Log.i("testNet", "in.read返回了-1 "+System.currentTimeMillis());
	                return -1;//接收数据失败
	            }
	            recvSize += readSize;
	        }
            Log.d("Data_TransceiverImpl", 
                    dataBytes.length+"       ------"+"------     收包完成          "
                    +System.currentTimeMillis()+"  线程id "+ Thread.currentThread().getId())
                    ;//线程id
			return 1;
		} catch (SocketException e) {
			e.printStackTrace();
			Log.i("Data_TransceiverImpl", "收包时   socketException!"+System.currentTimeMillis());
			Socket socket=clientSocket;//close() may set clientSocket to null meanwhile
			if(socket!=null){
			    boolean close= socket.isClosed();
			    boolean connect=socket.isConnected();
			    Log.i("", " close  "+close+"  connect"+connect);
			    
			}
			setSuccessFlag(false);
			return -1;
		} catch (IOException e) {
			e.printStackTrace();
			setSuccessFlag(false);
			return -1;
		}
		
	}  
	/**
	 * 关闭
	 */
	@Override
	public  synchronized void close() {
	    Log.i("Data_TransceiverImpl", "close");
	    setSuccessFlag(false);
		// Because close is synchronized, concurrent calls run one at a time and the later one
		// finds clientSocket null. If Socket.close throws, clientSocket is not set to null.
		if (clientSocket!=null)
			try {
				clientSocket.close(); 
				clientSocket=null;
			} catch (IOException e) {
				e.printStackTrace();
			}
	}
	/**
	 * 连接
	 */
	@Override
	public int conn(String host, int port, int timeout) throws UnknownHostException {
		try {
		    connCount++;
		    Log.i("Data_TransceiverImpl", "开始连接 "+host + " port "
		            +port+ "  连接总数 "+connCount);
			// The socket is created unconnected so that connect can apply the timeout; a timeout
			// of 0 makes connect wait indefinitely.
			clientSocket=new Socket();//创建一个没有绑定的socket对象
			Log.i("Data_TransceiverImpl", "连接中....");
			// InetSocketAddress resolves the host here. For an unresolvable host, connect throws
			// UnknownHostException, which the IOException catch below turns into -1.
			clientSocket.connect(new InetSocketAddress(host, port), timeout);
			 
			in=clientSocket.getInputStream();
			out=clientSocket.getOutputStream();
			successConnNum++;
			Log.i("Data_TransceiverImpl", "客户端socket创建成功   "+host + " port "
                    +port+"  时间  "+System.currentTimeMillis()+"  连接成功数 "+successConnNum);
			return 1;
		} catch (IOException e) {
			e.printStackTrace();
			// Calling close nulls the partly made socket, so socketIsConnect, send and recv then
			// see no connection.
			close();
			setSuccessFlag(false);
			return -1;
		}
	}
	/**
	 * 对外调用 判断套接字是否连接并且连通
	 * @return true 有效连接
	 */
	public boolean socketIsConnect() {
	    // Socket.isConnected stays true after the socket is closed, so isClosed has to be checked
	    // as well.
	    if(clientSocket!=null){
	        boolean con=clientSocket.isConnected();
	        if(con){
	            return !clientSocket.isClosed();
	        }
	        return con;
	    }
	    return false;
	                
	}
	/**
	 * 判断是否连接成功
	 * @return true 套接字存在且连接标志为真
	 */
	public boolean connectIsSuccess(){
	    // Unlike socketIsConnect, this does not inspect the socket's state; it relies on the flag,
	    // which only a caller can set to true.
	    if(clientSocket!=null&&isSuccessFlag()){
	        
	        Log.i("状态--", successFlag+"--successFlag--");
	        return true;
	    }
	    Log.i("状态", successFlag+"successFlag"+false);
	    return false;
	}
	public boolean isSuccessFlag() {
        // Every read and write of the flag locks flagLock, so a change made on one thread is seen on
        // the others.
        synchronized (flagLock) {
             return successFlag;
         }
    }

    public void setSuccessFlag(boolean successFlag) {
        synchronized (flagLock) {
             this.successFlag=successFlag;
        }
        
    }
    /**
     * Returns null before the first conn and after a close that succeeded.
     */
    public SocketAddress getRemoteAddress(){
        if(clientSocket!=null){
            return clientSocket.getRemoteSocketAddress();
        }
        return null;
    }
}
