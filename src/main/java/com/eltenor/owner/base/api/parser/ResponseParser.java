/*
 * Unwraps RxHttp responses from the ResponseResult envelope into the requested type. onParse
 * decodes the body, keeps data only on the success status and fills empty values for String, List
 * and PageList. It then throws TokenExpireException for login statuses, after marking the shared
 * token expired, or ParseException for any other failure.
 */
package com.eltenor.owner.base.api.parser;

import com.eltenor.owner.base.api.exception.TokenExpireException;
import com.eltenor.owner.base.api.response.PageList;
import com.eltenor.owner.base.api.response.ResponseResult;
import com.eltenor.owner.base.api.response.ResponseStatusCode;
import com.eltenor.owner.base.api.token.HttpTokenCompat;

import rxhttp.wrapper.entity.ParameterizedTypeImpl;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.TypeParser;
import rxhttp.wrapper.utils.Converter;

public class  ResponseParser<T> extends TypeParser<T> {




    public ResponseParser(Type type) {
        super(type);
    }

    /**
     * 未登录或登录过期时将 Token 标记为过期
     */
    public static boolean expireTokenIfNeeded(int code) {
        // Expiring the token is a side effect, so any caller that checks a status code here also
        // expires it; the result says whether it did.
        if (code==ResponseStatusCode.NotLogin.getStatusCode() || code==ResponseStatusCode.LoginTimeOut.getStatusCode()) {
            HttpTokenCompat.get().setExpired();
            return true;
        }else{
            return false;
        }
    }
    @Override
    public T onParse(Response response)
            throws IOException {
        // Parses the response envelope with the parser's type mType as its data type.
        ResponseResult result = Converter.convert(response, ParameterizedTypeImpl.get(ResponseResult.class, mType));
        //没有数据的成功和错误均返回data=null
        Object data=null;
        // On a non-success status data stays null, so the defaults below are still built but the
        // request fails further down.
        if(result.getStatusCode()==ResponseStatusCode.Success.getStatusCode()){
            data=(T) result.getData();
        }
        //接口没有返回数据时，String、List 和 PageList 使用空值代替 null
        if(data==null&& mType== String.class){
            //不能null,
            data="";
        }else if(data==null&& mType instanceof  ParameterizedType){
            if(((ParameterizedType) mType).getRawType()== List.class){
                data=new ArrayList();
            }else if(((ParameterizedType) mType).getRawType()== PageList.class){
                // An empty first page: no items, currentPage 1, pageCount 0.
                data=new PageList();
                ((PageList) data).setData(new ArrayList());
                ((PageList) data).setCurrentPage(1);
                ((PageList) data).setPageCount(0);
            }
        }


        // Token expiry is checked before the general failure so login statuses surface as
        // TokenExpireException; a success with null data for any other type, e.g. a plain object,
        // becomes ParseException carrying the status code.
        if (expireTokenIfNeeded(result.getStatusCode())) {
            throw new TokenExpireException(String.valueOf(result.getStatusCode()), "", response);
        } else if (result.getStatusCode() != ResponseStatusCode.Success.getStatusCode() || data == null) {
            throw new ParseException(String.valueOf(result.getStatusCode()), result.getMessage(), response);
        }
        return (T) data;
    }
}
