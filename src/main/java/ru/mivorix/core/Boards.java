/*
 * An ordered list of boards, each holding its securities, with linear searches for a security by
 * board code and security code, or by one combined key.
 */
package ru.mivorix.core;

import java.util.ArrayList;

public class Boards extends ArrayList<Board> {
	
	private static final long serialVersionUID = 1314355415482269385L;
	
	public Security findSecurityByBoardCode(String boardCode, String code){
		for(Board board : this){
			if (board.getCode().equals(boardCode)){
				for(Security security : board){
					if (security.getCode().equals(code)) 
						return security;
				}
			}
		}
		return null;
	}
	
	public Security findSecurityByKey(String key){
		for(Board board : this){
			// Takes the first board whose code begins the key and the first of its securities
			// whose code ends it, for example key TQBRSBER gives board TQBR and security SBER;
			// null if nothing matches.
			if (key.startsWith(board.getCode())){
				for(Security security : board)
					if (key.endsWith(security.getCode())) 
						return security;
			}
		}
		return null;
	}

	// Перегруженные методы
	public Security get(int board, int code){
		// Indexes the board first, then the security within it.
		return get(board).get(code);
	}

	public Board addBoard(String code, String name){
		Board b = new Board(code, name);
		this.add(b);
		return b;
	}
	
}
