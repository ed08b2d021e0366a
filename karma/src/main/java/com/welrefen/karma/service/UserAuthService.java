/*
 * Declares the AtinUserAuthentication calls. These cover reads and saves of profile info, mobile,
 * email and receive info, plus a check-code send, a child city list and an authentication check.
 * Most take a request DTO and a user id and return UserAuthResDto.
 */
package com.welrefen.karma.service;

import com.welrefen.karma.domain.model.AtinUser;
import com.welrefen.karma.domain.model.AtinUserAuthentication;
import com.welrefen.karma.dto.UserAuthReqDto;
import com.welrefen.karma.dto.UserAuthResDto;

import java.text.ParseException;

public interface UserAuthService extends BaseService<AtinUserAuthentication>{

    public UserAuthResDto getUserInfo(Integer userId);

    UserAuthResDto saveUserInfo(UserAuthReqDto userAuthReqDto, Integer userId);

    UserAuthResDto getMobile(Integer userId);

    UserAuthResDto saveMobile(UserAuthReqDto userAuthReqDto, Integer userId);

    UserAuthResDto sendCheckCode(UserAuthReqDto userAuthReqDto, Integer userId);

    UserAuthResDto getEmail(UserAuthReqDto userAuthReqDto, Integer userId);

    UserAuthResDto saveEmail(UserAuthReqDto userAuthReqDto, Integer userId);

    /**
     * Takes province and city codes instead of a user id.
     */
    UserAuthResDto getChildrenCityList(String provinceCode,String cityCode);

    UserAuthResDto getReceiveInfo(UserAuthReqDto userAuthReqDto,Integer userId);

    UserAuthResDto saveReceiveInfo(UserAuthReqDto userAuthReqDto,Integer userId);

    /**
     * Is the only call here that declares a checked ParseException, and it returns an Integer
     * instead of a response DTO.
     */
    public Integer isAuthUser(AtinUser atinUser) throws ParseException;

	UserAuthResDto getPersonInfoNyUserId(AtinUser atinUser);

}
