/*
 * Holds one shared TCP connection to the trading server. connect opens a socket with a timeout and
 * wraps its streams in a request writer and a response reader. execute writes one request, reads
 * one response, or both, and disconnect closes the streams and the socket. All three are
 * synchronized on the single instance, so a request and response passed to one execute call are
 * not interleaved with another caller's traffic.
 */
package ru.mivorix.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.zip.DataFormatException;

import ru.mivorix.jmars.io.MarsDataReader;
import ru.mivorix.jmars.io.MarsDataWriter;
import ru.mivorix.jmars.io.requests.MarsRequest;
import ru.mivorix.jmars.io.responses.MarsResponse;

public class Connector {
			
	public static final Connector One = new Connector();
	
	private Socket fSocket = new Socket();
	
	private InputStream fInputStream;
	private OutputStream fOutputStream;
	
	private MarsDataReader fReader;
	private MarsDataWriter fWriter;

	// БАЙТЫ
	private volatile long fBytesReceived;
	/**
	 * volatile, so the getters see the latest totals without taking the lock held by execute.
	 */
	private volatile long fBytesSent; 
	
	// CONTRACT:
	// This class is a SINGLETON
	
	private Connector(){ }
	
	public long getBytesReceived(){
		return fBytesReceived;
	}
	
	public long getBytesSent(){
		return fBytesSent;
	}
	
	public void resetStats(){
		// Zeroes only these copies; the next execute overwrites them with whatever the writer or
		// reader reports.
		fBytesReceived = fBytesSent = 0;
	}
	
	public synchronized void disconnect(){
		// Не забудь закрыть все стримы
		// После закрытия сокета может выпасть
		// обрыв соединения, не надо его обрабатывать
		try{
			if (fInputStream != null){
				fInputStream.close();
				fInputStream = null;
			}
			if (fOutputStream != null){
				fOutputStream.close();
				fOutputStream = null;
			}
			if (fSocket != null){
				fSocket.close();
				fSocket = null;
			}
		} catch(Exception e){ }
	}
	
	// Соединение с сервером
	public synchronized void connect(String host, int port, int connectTimeout)
			throws UnknownHostException, IOException {
		// A new socket is made each time, because disconnect closes and nulls the old one and a
		// closed socket cannot connect again.
		fSocket = new Socket();
		fSocket.connect(new InetSocketAddress(InetAddress.getByName(host), port), connectTimeout);		
		fInputStream = fSocket.getInputStream();
		fOutputStream = fSocket.getOutputStream();
		fReader = new MarsDataReader(fInputStream);
		fWriter = new MarsDataWriter(fOutputStream);
	}
	
	// Отправляем запрос серверу и получаем от него ответ
	public synchronized void execute(MarsRequest rq, MarsResponse resp)
			throws IOException, DataFormatException{
		// записываем запрос если есть
		if (rq != null){
			fWriter.writeRequest(rq);
			fBytesSent = fWriter.getBytesSent();
		}
		// ждём ответ если есть
		if (resp != null){
			fReader.readResponse(resp);
			fBytesReceived = fReader.getBytesReceived();
		}
	}
}
