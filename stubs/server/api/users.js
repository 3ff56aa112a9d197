// Accounts: SMS codes (the gateway stand-in writes each code to ../outbox.log), register, log in,
// forgotten password, name, password and avatar changes; feedback, pushed messages and the update
// check (Users, personInfoAPI, complaintAPI).
'use strict';
const crypto = require('crypto');
const fs = require('fs');
const path = require('path');

const OUTBOX = path.join(__dirname, '..', 'outbox.log');

module.exports = ({ data, state, Refusal }) => {
  const lib = require('../lib')({ data, state, Refusal });
  const byPhone = (phone) => lib.users().find((u) => u.userCode === phone);

  function checkPhone(phone) {
    if (!/^1[34578]\d{9}$/.test(phone || '')) throw new Refusal('请输入正确的手机号');
  }

  // A fresh code for the phone; only the latest one sent is accepted.
  function sendCode(phone) {
    const code = String(crypto.randomInt(1000000)).padStart(6, '0');
    (state.smsCodes = state.smsCodes || {})[phone] = code;
    fs.appendFileSync(OUTBOX, `${phone} ${code}\n`);
    return '验证码已发送';
  }

  function useCode(phone, code) {
    if (!code || (state.smsCodes || {})[phone] !== code) throw new Refusal('验证码错误');
    delete state.smsCodes[phone];
  }

  function checkPassword(pwd) {
    if (!pwd) throw new Refusal('密码不能为空');
  }

  // [1, 2, 3] from "v1.2.3"; compared number by number.
  const versionOf = (v) => (String(v || '').match(/\d+/g) || []).map(Number);
  function older(a, b) {
    for (let i = 0; i < Math.max(a.length, b.length); i++) {
      if ((a[i] || 0) !== (b[i] || 0)) return (a[i] || 0) < (b[i] || 0);
    }
    return false;
  }

  return {
    'Users/login': (p) => {
      const user = byPhone(p.userCode);
      if (!user || !p.pwd || user.pwd !== p.pwd) throw new Refusal('用户名或密码错误');
      return lib.userView(user);
    },

    'Users/getSMSCode': (p) => {
      checkPhone(p.userCode);
      if (byPhone(p.userCode)) throw new Refusal('该手机号已注册');
      return sendCode(p.userCode);
    },

    'Users/getForgetSMSCode': (p) => {
      checkPhone(p.userCode);
      if (!byPhone(p.userCode)) throw new Refusal('该手机号未注册');
      return sendCode(p.userCode);
    },

    // The new user is named after the phone until renamed.
    'Users/register': (p) => {
      checkPhone(p.userCode);
      if (byPhone(p.userCode)) throw new Refusal('该手机号已注册');
      checkPassword(p.pwd);
      useCode(p.userCode, p.verificationCode);
      const users = lib.users();
      const org = data.organizations.find((o) => o.id === p.organizationId) || data.organizations[0];
      users.push({
        id: String(Math.max(0, ...users.map((u) => Number(u.id))) + 1), userCode: p.userCode, pwd: p.pwd,
        userName: p.userCode, organizationId: org.id, organizationName: org.name, avatarId: '',
      });
      return '注册成功';
    },

    'Users/resetForgetPassword': (p) => {
      const user = byPhone(p.userCode);
      if (!user) throw new Refusal('该手机号未注册');
      checkPassword(p.pwd);
      useCode(p.userCode, p.verificationCode);
      user.pwd = p.pwd;
      return '密码修改成功';
    },

    'Users/chengUserName': (p) => {
      const user = lib.user(p.userId);
      if (p.userCode && p.userCode !== user.userCode) throw new Refusal('用户信息不符');
      if (!(p.newName || '').trim()) throw new Refusal('用户名不能为空');
      user.userName = p.newName.trim();
      return lib.userView(user);
    },

    'personInfoAPI/resetPasswordById': (p) => {
      const user = lib.user(p.userId);
      if (user.pwd !== p.oldPassword) throw new Refusal('原密码错误');
      checkPassword(p.password);
      user.pwd = p.password;
      return lib.userView(user);
    },

    // Avatars are the app's eight pictures, 1 to 8.
    'personInfoAPI/updateAvatarId': (p) => {
      const user = lib.user(p.userId);
      if (!/^[1-8]$/.test(p.avatarId || '')) throw new Refusal('请选择头像');
      user.avatarId = p.avatarId;
      return lib.userView(user);
    },

    'complaintAPI/addComplaint': (p) => {
      if (!(p.complaintContent || '').trim()) throw new Refusal('请输入反馈内容');
      const { userId, userName, email, complaintContent, tel } = p;
      (state.complaints = state.complaints || []).push({ userId, userName, email, complaintContent, tel,
        time: String(Date.now()) });
      return '感谢反馈';
    },

    // Newest first.
    'personInfoAPI/queryPushMessage': (p) => lib.page(data.messages
      .filter((m) => !p.messageType || m.messageType === p.messageType)
      .sort((a, b) => Number(b.pushTime) - Number(a.pushTime))
      .map(({ pushTime, pushContent }) => ({ pushTime, pushContent })), p),

    // The latest version's package when the client's is older; otherwise a refusal.
    'personInfoAPI/isForcedUpdate': (p) => {
      const latest = data.appVersion;
      if (!older(versionOf(p.version), versionOf(latest.version))) throw new Refusal('已是最新版本');
      return { apkPath: latest.apkPath, description: latest.description };
    },
  };
};
