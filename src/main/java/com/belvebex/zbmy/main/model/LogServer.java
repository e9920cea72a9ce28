package com.belvebex.zbmy.main.model;

/**
 * Host and port of the statistics log server.
 */
public class LogServer {
	public String server_ip;
	public int server_port;
}
